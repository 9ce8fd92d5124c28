/*
 * Shows a list of invitees, one row each with the visitor count and visit time, and handles the
 * view, edit and delete actions for each row. The host calls setVisitorsList to hand over the rows
 * and the context, view model and fragment that later steps depend on. Rows whose time text sorts
 * after the current time get edit and delete buttons. Deleting asks for confirmation, sends the
 * request through the view model and then watches its deletion result to drop the row or report an
 * error.
 */
package com.app.laplage.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.R
import com.app.laplage.databinding.ItemVisitorListBinding
import com.app.laplage.model.Invitee
import com.app.laplage.model.Status
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.safelyNavigate
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.fragment.VisitorListFragment
import com.app.laplage.view.fragment.VisitorListFragmentDirections
import com.app.laplage.viewmodel.VisitorsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The list passed in is the same object the adapter later clears, refills and removes from, so the
 * caller's list changes along with it.
 */
class VisitorListAdapter(val visitors:ArrayList<Invitee>) :
    RecyclerView.Adapter<VisitorListAdapter.VisitorViewHolder>() {

    /**
     * Holds only the binding inflated most recently; each holder keeps its own binding, so rows
     * are bound through the holder and not through this field.
     */
    private var _binding: ItemVisitorListBinding? = null
    private val binding get() = _binding!!
    /**
     * These three are set only in setVisitorsList, so binding a row or confirming a delete before
     * that first call throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel:VisitorsViewModel
    private lateinit var vFragment:VisitorListFragment
    private lateinit var mContext: Context

    fun setVisitorsList(
        newVisitorsList: ArrayList<Invitee>,
        context: Context,
        visitorsVM: VisitorsViewModel,
        fragment: VisitorListFragment,
    ) {
        viewModel=visitorsVM
        vFragment=fragment
        mContext=context
        // Clearing and then adding keeps the same list object while replacing all of its contents;
        // notifyDataSetChanged then redraws every row.
        visitors.clear()
        visitors.addAll(newVisitorsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        // Inflate the layout using ViewBinding
        _binding = ItemVisitorListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        // Bind the data to the views using ViewBinding
        val visitor = visitors[position]
        holder.view.apply {
            // The view button is wired on every row, whether the visit has passed or not, and
            // opens the detail screen for this invitee.
            holder.view.btnView.setOnClickListener {
                val action=VisitorListFragmentDirections.actionViewDetail(visitor)
                safelyNavigate(action, Navigation.findNavController(it))
            }

            // Set text values for various views in the layout
            tvNoOfVisitors.text = mContext.getString(R.string.no_of_visitors)+": "+visitor.no_of_visitor
            tvDate.text =mContext.getString(R.string.date_time)+": "+ visitor.visiting_date_time

            // Only a visit still to come can be edited or deleted; rows are recycled, so the
            // buttons are shown again for such a visit.
            if (isVisitingDateInFuture(visitor.visiting_date_time.orEmpty())) {
                btnEdit.visibility = View.VISIBLE
                btnDelete.visibility = View.VISIBLE
                btnEdit.setOnClickListener {
                    val action = VisitorListFragmentDirections.actionViewEdit(visitor)
                    safelyNavigate(action, Navigation.findNavController(it))
                }
                btnDelete.setOnClickListener { showDeleteDialog(visitor) }
            } else {
                btnEdit.visibility = View.GONE
                btnDelete.visibility = View.GONE
            }
        }
    }

    private fun showDeleteDialog(visitorGrp:Invitee){
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(mContext.getString(R.string.delete_msg))
        builder.setTitle(mContext.getString(R.string.app_name))
        // Confirming reads the stored user data to get its token, asks the view model to delete by
        // the invitee's id as text, and then starts observing the result; a missing user record or
        // token throws at the !! before any request is sent.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            val sharedPreferencesHelper=SharedPreferencesHelper.invoke(mContext)
            val userData = sharedPreferencesHelper.getObject("user_data")
            viewModel.deleteVisitor(userData?.token!!,visitorGrp.id.toString())
            setDeletionObserver(visitorGrp)

        }

        builder.setNegativeButton(R.string.no) { di, _ ->
            di.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun isVisitingDateInFuture(visitingDate:String):Boolean{
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa")
        val c: Calendar = Calendar.getInstance()
        val res: Int = dateFormat.format(c.time).compareTo(visitingDate)
        if (res < 0) {
            return true
        }
        Log.d("Return","getMyTime older than getCurrentDateTime ")
        return false
    }

    private fun setDeletionObserver(invitee:Invitee){
        // The observer stays active for the fragment's view lifetime. On SUCCESS it acts only when
        // a message came back: it shows that message, removes the first element equal to invitee
        // and redraws the list. ERROR shows a generic error text, and any other status does
        // nothing.
        viewModel.deletionResponse.observe(vFragment.viewLifecycleOwner){
            when(it.status){
                Status.SUCCESS->{
                    it.api_data?.message?.let { message ->
                        showAlertDialog(mContext as Activity, mContext.getString(R.string.app_name),
                            message)
                        visitors.remove(invitee)
                        this.notifyDataSetChanged()
                    }
                }
                Status.ERROR->{
                    showAlertDialog(mContext as Activity, mContext.getString(R.string.app_name),
                        mContext.getString(R.string.loading_error))
                }
                else->{}
            }
        }
    }

    override fun getItemCount() = visitors.size

    // ViewHolder class containing the ViewBinding for the individual item layout
    class VisitorViewHolder(val view: ItemVisitorListBinding) : RecyclerView.ViewHolder(view.root)
}
