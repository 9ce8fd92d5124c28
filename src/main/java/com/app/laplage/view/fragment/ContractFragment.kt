/*
 * Shows the logged-in customer's contract. After setting the activity's toolbar destination from
 * the login state, it builds a ContractViewModel through a factory. It then reads the saved user
 * data and, if there is a token, shows the progress bar, requests the contract and starts
 * observing the response. On success it hides the progress bar and fills the text views; on error
 * it hides it and shows an alert. The binding is nullable and is cleared in onDestroyView, so the
 * fragment does not hold the view after it is destroyed.
 */
package com.app.laplage.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.app.laplage.R
import com.app.laplage.databinding.FragmentContractBinding
import com.app.laplage.model.Contract
import com.app.laplage.model.Data
import com.app.laplage.model.Status
import com.app.laplage.util.Constants
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.ContractViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

class ContractFragment : Fragment() {

  private var _binding: FragmentContractBinding? = null

  private lateinit var viewModel: ContractViewModel

  /**
   * The default instance is replaced in onViewCreated by one built from the fragment's context.
   */
  private var prefsHelper = SharedPreferencesHelper()

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = FragmentContractBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val isLogin = Constants.isLoggedIn()
    if (!isLogin) {

      val destination =
              TourIntroFragmentDirections.actionMainToDashboard()
      (activity as DashboardActivity).onCustomTBIconClick(destination)
    } else {
      (activity as DashboardActivity).onCustomTBIconClick(null)
    }
    // The !! throws if the fragment has no context at this point.
    prefsHelper = context?.let { SharedPreferencesHelper.invoke(it) }!!

    // Must run before getContract, because viewModel is lateinit.
    setupViewModel()
    // If there is no stored user data or no token, nothing is requested and no observer is
    // registered.
    prefsHelper.getObject<Data>("user_data")?.let { data ->
      data.token?.let {
        binding.progressbar.visibility = View.VISIBLE

        viewModel.getContract(it)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // binding access within its valid window.
        setupObserver()
      }
    }
  }


  private fun setupObserver() {
    viewModel.response.observe(viewLifecycleOwner) {
      // Any other status falls through to the empty branch and changes nothing.
      when (it.status) {
        Status.SUCCESS -> {
          binding.progressbar.visibility = View.GONE

          val newContract = it.api_data

          // A null api_data or data leaves the fields as they were.
          newContract?.data?.let { it1 -> setContract(data = it1) }
        }
        Status.ERROR -> {
          binding.progressbar.visibility = View.GONE
          showAlertDialog(context as Activity, getString(R.string.app_name), getString(R.string.loading_error))
        }
        else -> {}
      }
    }
  }

  /**
   * Each field is a label resource, a separator and the value; for example, an amount of 500 shows
   * as the price label followed by " : 500".
   */
  private fun setContract(data: Contract) {
    val customerData = data.customer
    binding.tvContactPerson.text = getString(R.string.contact_person) + " " + customerData.name
    binding.tvRegisterAs.text = getString(R.string.register_as) +" "+ customerData.role
    binding.tvPrice.text = getString(R.string.price) + " : " + data.amount
    binding.tvService.text = getString(R.string.contract_service)+" " + customerData.service_name
    binding.tvEmail.text = getString(R.string.customer_email_address)+" " + customerData.email
    binding.tvPhone.text = getString(R.string.customer_phone)+" " + customerData.contact_no
    binding.tvEndDate.text = getString(R.string.contract_end_date)+" " + data.end_date
    binding.tvStartDate.text = getString(R.string.contract_start_date)+" " + data.start_date


  }

  private fun setupViewModel() {
    // Scoped to this fragment, with a factory that gets an ApiHelperImpl over the Retrofit service
    // plus the Application.
    viewModel = ViewModelProviders.of(
            this,
            (context as Activity).application?.let {
              ViewModelFactory(
                      ApiHelperImpl(RetrofitBuilder.apiService),
                      it
              )
            }
    )[ContractViewModel::class.java]
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference here makes the binding getter invalid until the next onCreateView.
    _binding = null
  }
}
