/*
 * Shows the signed-in user's visitor totals and a list of invitees loaded through
 * VisitorsViewModel. onViewCreated resets the host toolbar icon, reads the saved user token, shows
 * the progress bar, builds the view model, requests the visitors if a token exists, and then
 * observes the response. A success hides the progress bar, fills the two counters and hands the
 * invitees to the adapter. An error hides it and shows an alert. The view model must be built
 * before the request or the observer touches it, since the field is lateinit.
 */
package com.app.laplage.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.laplage.R
import com.app.laplage.databinding.FragmentVisitorsListBinding
import com.app.laplage.model.Invitee
import com.app.laplage.model.Status
import com.app.laplage.model.VisitorResponse
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.VisitorListAdapter
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.VisitorsViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

class VisitorListFragment : Fragment() {

    /**
     * Placeholder built without a context; onViewCreated replaces it with a context-bound helper
     * before any read.
     */
    private var prefsHelper = SharedPreferencesHelper()
    private lateinit var binding: FragmentVisitorsListBinding
    /**
     * One adapter per fragment instance, starting empty; setVisitorsList fills it once data
     * arrives.
     */
    private val visitorAdapter = VisitorListAdapter(arrayListOf())
    private lateinit var viewModel: VisitorsViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root comes back unattached, so the fragment host adds it to the container.
        binding = FragmentVisitorsListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onCustomTBIconClick(null)
        // Needs an attached context: if context is null, the !! throws.
        prefsHelper = context?.let { SharedPreferencesHelper(it) }!!
        val userToken =
            prefsHelper.getObject("user_data")?.token
        binding.progressBar.progressbar.visibility = View.VISIBLE
        setupViewModel()
        // With no stored token no request is sent, so the observer registered below never gets a
        // value.
        if (userToken != null) {
            viewModel.getVisitors(userToken)
        }
        setVisitorsObserver()

    }

    private fun setVisitorsObserver() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, even if the
        // fragment remains.
        viewModel.visitorResponse.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.progressbar.visibility = View.GONE
                    val res = it.api_data
                    // A success with null api_data only hides the progress bar and leaves the
                    // counters and list unchanged.
                    res?.let {
                        setVisitorData(it.data)
                        setVisitorsList(it.data.invitees.data)
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.progressbar.visibility = View.GONE
                    // Casting context to Activity requires the fragment to be attached when the
                    // error arrives.
                    showAlertDialog(
                        context as Activity,
                        getString(R.string.app_name),
                        getString(R.string.loading_error)
                    )
                }
                else -> {
                }
            }
        })


    }

    private fun setVisitorData(data: VisitorResponse) {
        binding.tvTotal.text = data.total_invitees.toString()
        binding.tvToday.text = data.today_invitees.toString()
    }

    /**
     * Sets the vertical layout, a divider matching its orientation and the shared adapter, then
     * passes the list to the adapter. Each call adds another divider decoration.
     */
    private fun setVisitorsList(visitors: ArrayList<Invitee>) {
        binding.rvVisitors.visibility = View.VISIBLE
        binding.rvVisitors.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    binding.rvVisitors.context,
                    (layoutManager as LinearLayoutManager).orientation
                )
            )
            adapter = visitorAdapter
        }.also {
            // Inside also, "this" is still the fragment, and "it" is the RecyclerView whose
            // context is passed.
            visitorAdapter.setVisitorsList(
                visitors, it.context, viewModel, this
            )
        }
    }


    private fun setupViewModel() {
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes. If application is null, no custom factory is passed.
        viewModel = ViewModelProviders.of(
            this,
            (context as Activity).application?.let { ViewModelFactory(ApiHelperImpl(RetrofitBuilder.apiService), it) }
        ).get(VisitorsViewModel::class.java)
    }
}
