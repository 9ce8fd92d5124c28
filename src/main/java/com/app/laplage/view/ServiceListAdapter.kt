/*
 * Shows a list of service entries as cards, each with a status label, a view button and, unless
 * the entry is completed or pending, edit and delete buttons. The list is filled through
 * setServicesList, which also supplies the context, view model and fragment that binding and
 * deletion rely on. View and edit taps navigate through the generated ServicesFragmentDirections
 * actions. Delete asks for confirmation, calls the view model with the stored token, then observes
 * its deletion result to drop the entry and show a message.
 */
package com.app.laplage.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.R
import com.app.laplage.databinding.ItemServiceBinding
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.Data
import com.app.laplage.model.ServiceEntry
import com.app.laplage.model.Status
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.safelyNavigate
import com.app.laplage.util.showAlertDialog
import com.app.laplage.viewmodel.ServicesViewModel
import com.app.mangrove.view.fragment.ServicesFragment
import com.app.mangrove.view.fragment.ServicesFragmentDirections

class ServiceListAdapter(val services:ArrayList<ServiceEntry>) : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>()  {

    /**
     * Holds the binding inflated most recently in onCreateViewHolder, which is passed straight to
     * the new holder; holders keep their own reference afterwards.
     */
    private var _binding: ItemServiceBinding? = null
    private val binding get() = _binding!!
    private lateinit var mContext: Context
    private lateinit var servicesFragment: ServicesFragment
    private lateinit var viewModel: ServicesViewModel


    /**
     * Must run before any item is bound, because onBindViewHolder, the dialog and the observer
     * read the lateinit mContext, viewModel and servicesFragment.
     */
    fun setServicesList(newServicesList : ArrayList<ServiceEntry>, context: Context,
                        serviceVM : ServicesViewModel, sFragment: ServicesFragment){
        viewModel = serviceVM
        servicesFragment = sFragment
        mContext = context
        // The constructor's list is emptied and refilled in place, so the adapter keeps the same
        // list instance.
        services.clear()
        services.addAll(newServicesList)
        notifyDataSetChanged()
    }

    class ServiceViewHolder(val view : ItemServiceBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        _binding = ItemServiceBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ServiceViewHolder(binding)
    }

    override fun getItemCount() = services.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val currItem = services[position]
        holder.view.service = currItem
        holder.view.tvPckg.text = currItem.packagee?.service_name
        holder.view.tvStatus.text = currItem.status
        // With a null status the text colour is left as it is.
        if (currItem.status != null)
            setStatus(currItem.status!!, holder)
        // Listeners are reassigned on every bind so that each one captures the entry now at this
        // position.
        holder.view.btnView.setOnClickListener {
            val action = ServicesFragmentDirections.actionServiceToDetail(currItem)
            safelyNavigate(action, Navigation.findNavController(it))
        }
        // Completed and pending services can no longer be edited or deleted
        if(currItem.status == mContext.getString(R.string.completed) ||
            currItem.status == mContext.getString(R.string.pending)){
            holder.view.btnEdit.visibility = View.GONE
            holder.view.btnDelete.visibility = View.GONE
        }else{
            // Visibility has to be restored here because holders are recycled: one that last
            // showed a completed entry would otherwise keep its buttons hidden.
            holder.view.btnEdit.visibility = View.VISIBLE
            holder.view.btnDelete.visibility = View.VISIBLE
            holder.view.btnEdit.setOnClickListener {
                val action = ServicesFragmentDirections.actionServiceToEditing(currItem)
                safelyNavigate(action, Navigation.findNavController(it))
            }
            holder.view.btnDelete.setOnClickListener {
                showDeleteDialog(currItem)
            }
        }
    }

    /**
     * Confirming with yes reads the token from the stored "user_data" object, starts the deletion
     * and only then registers the result observer.
     */
    private fun showDeleteDialog(service : ServiceEntry) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setMessage(mContext.getString(R.string.delete_msg))?.setTitle(mContext.getString(R.string.app_name))
            ?.setPositiveButton(R.string.yes) { _, _ ->
                val token = SharedPreferencesHelper(mContext).getObject<Data>("user_data")?.token
                viewModel.deleteService(token!!, service.id!!)
                setDeletionObserver(service)
            }
            ?.setNegativeButton(R.string.no) { dialog, which ->
                dialog.dismiss()
            }
        val dialog: AlertDialog? = builder.create()
        dialog?.show()

    }

    /**
     * Status strings are compared with localized resources: completed turns green, pending and
     * rejected red, and in progress blue. Any other value keeps the colour the view already had.
     */
    private fun setStatus(status: String, holder: ServiceViewHolder) {
        if (status == mContext.getString(R.string.completed)){
            holder.view.tvStatus.setTextColor(mContext.getColor(android.R.color.holo_green_dark))
        }else if(status == mContext.getString(R.string.pending)){
            holder.view.tvStatus.setTextColor(mContext.getColor(android.R.color.holo_red_dark))
        }else if(status == mContext.getString(R.string.rejected)){
            holder.view.tvStatus.setTextColor(mContext.getColor(android.R.color.holo_red_dark))
        }else if(status == mContext.getString(R.string.in_progress)){
            holder.view.tvStatus.setTextColor(mContext.getColor(android.R.color.holo_blue_dark))
        }
    }

    private fun setDeletionObserver(service: ServiceEntry) {
        // The observer is bound to the fragment's view lifecycle, so it stops receiving results
        // once that view is destroyed.
        viewModel.deletion.observe(servicesFragment.viewLifecycleOwner, Observer<APIResult<APIResponse>> {
            when(it.status){
                Status.SUCCESS -> {
                    // A success result with no message neither shows a dialog nor removes the
                    // entry.
                    it.api_data?.message?.let{ message ->
                        showAlertDialog(mContext as Activity,
                            mContext.getString(R.string.app_name), message)
                        // The entry is removed by equality, not by position, so the removal does
                        // not depend on where the entry sits in the list at that moment.
                        services.remove(service)
                        notifyDataSetChanged()
                    }
                }
                Status.ERROR -> {
                    showAlertDialog(mContext as Activity,
                        mContext.getString(R.string.app_name), mContext.getString(R.string.loading_error))
                }
                else -> { }
            }
        })
    }
}
