/*
 * Lists the signed-in user's service requests. When a token is stored, it shows the progress bar
 * and fetches the list. The observer then hides the bar and hands the list, the view model and
 * this fragment to the adapter, or it shows an alert on error. Without a token nothing is
 * requested and the list stays empty.
 */
package com.app.mangrove.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.laplage.R
import com.app.laplage.databinding.FragmentServicesBinding
import com.app.laplage.model.Data
import com.app.laplage.model.Status
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.ServiceListAdapter
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.ServicesViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

/**
 * The signed-in user's service requests; ServiceListAdapter shows, opens, edits and deletes them.
 */
class ServicesFragment : Fragment() {

    private var _binding: FragmentServicesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment, not once per view, so a new view reattaches the same adapter.
     */
    private val serviceListAdapter = ServiceListAdapter(arrayListOf())
    private lateinit var viewModel: ServicesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onCustomTBIconClick(null)
        // Must run before the request and the observer, because both read viewModel.
        setupViewModel()
        binding.rvServices.layoutManager = LinearLayoutManager(context)
        binding.rvServices.adapter = serviceListAdapter
        SharedPreferencesHelper(requireContext()).getObject<Data>("user_data")?.token?.let {
            binding.progressBar.progressbar.visibility = View.VISIBLE
            viewModel.getServices(it)
        }
        setServicesObserver()
    }

    private fun setServicesObserver() {
        // Observed with the view's lifecycle, so results stop reaching it once the view is
        // destroyed.
        viewModel.servicesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.progressbar.visibility = View.GONE
                    // The adapter gets the view model and this fragment along with the list, for
                    // the deletions it runs.
                    it.api_data?.data?.let { list ->
                        serviceListAdapter.setServicesList(list, requireContext(), viewModel, this)
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.progressbar.visibility = View.GONE
                    // Shows a generic loading error rather than the server's message.
                    showAlertDialog(
                        requireActivity(), getString(R.string.app_name), getString(R.string.loading_error)
                    )
                }
                else -> {}
            }
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, so it and its results outlive a recreated
        // view.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelperImpl(RetrofitBuilder.apiService), requireActivity().application)
        ).get(ServicesViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view is not kept.
        _binding = null
    }
}
