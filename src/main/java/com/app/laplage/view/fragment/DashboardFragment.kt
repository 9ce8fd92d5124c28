/*
 * Shows the signed-in user's profile on the dashboard. Once the view exists, it tells the hosting
 * DashboardActivity to adjust its toolbar and reads the stored user record from shared
 * preferences. If that record has a token, it shows the progress bar and asks DashboardViewModel
 * for the profile. The view model's response LiveData is observed for the view's lifetime. A
 * success hides the progress bar and fills in name, role, unit and contract expiry, while an error
 * hides it and shows an alert.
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
import com.app.laplage.databinding.FragmentUserDashboardBinding
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.Data
import com.app.laplage.model.Status
import com.app.laplage.model.User
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.DashboardViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

class DashboardFragment : Fragment() {
    private lateinit var binding: FragmentUserDashboardBinding
    private lateinit var viewModel: DashboardViewModel
    /**
     * Starts as a helper built without a context, and onViewCreated replaces it with a
     * context-backed one before anything reads from it.
     */
    private var prefsHelper = SharedPreferencesHelper()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserDashboardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onCustomTBIconClick(null)
        (activity as DashboardActivity).changeMenuIcon()
        // Must run before the user record is read below, since the field's first helper has no
        // context.
        prefsHelper = context?.let { SharedPreferencesHelper(it) }!!
        // The view model must exist before getProfile and setupObserver touch it.
        setupViewModel()

        //get profile
        val user: Data? = prefsHelper.getObject("user_data")
        // With no stored user or no token, no request is made and the progress bar keeps its
        // layout state.
        user?.token?.let {
            binding.progressbar.visibility = View.VISIBLE
            viewModel.getProfile(it)
        }

        // Registering after the request has started still receives its result, because a LiveData
        // observer is handed the latest value once it becomes active.
        setupObserver()
    }

    private fun setupObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed rather than when
        // the fragment is.
        viewModel.response.observe(viewLifecycleOwner, {
            onResult(it)
        })
    }

    /**
     * Null responses are ignored, and any status other than SUCCESS or ERROR leaves the screen
     * unchanged.
     */
    private fun onResult(response: APIResult<APIResponse>?) {
        response?.let { apiResponse ->
            when (apiResponse.status) {
                Status.SUCCESS -> {
                    binding.progressbar.visibility = View.GONE
                    // A success without a user in the payload only hides the progress bar.
                    apiResponse.api_data?.data?.user?.let {
                        setProfileDetails(it)
                    }
                }
                Status.ERROR -> {
                    binding.progressbar.visibility = View.GONE
                    // Every error is shown with the same invalid-credentials message, whatever the
                    // response carried.
                    showAlertDialog(
                        (context as Activity),
                        getString(R.string.app_name),
                        getString(R.string.invalid_credentials)
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun setupViewModel() {
        // The factory hands the Retrofit-backed API helper and the application to the view model,
        // which is scoped to this fragment.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                ApiHelperImpl(RetrofitBuilder.apiService),
                (context as Activity).application
            )
        ).get(DashboardViewModel::class.java)
    }

    private fun setProfileDetails(user: User) {
        var unitNo = user.unit_no
        // A null or empty unit number becomes an empty string, so the role line ends with the unit
        // label and nothing after it instead of the text null.
        if (unitNo.isNullOrEmpty()) {
            unitNo = ""
        }
        binding.tvName.text = user.name
        binding.tvRole.text = user.role + " - " + getString(R.string.unit) + " " + unitNo
        user.contract_end_date?.let { it1 ->
            setExpiryDate(
                it1
            )
        }
        // A missing end date leaves the label with nothing after the prefix.
        binding.tvContract.text = "Contract Expiry: " + (user.contract_end_date ?: "")
    }

    private fun setExpiryDate(expiryDate: String) {

        // The separator is chosen by priority: slash first, then space, otherwise hyphen. For
        // example, D/M/Y splits on the slash into D, M and Y.
        if (expiryDate.isNotEmpty()) {
            var dateArr =
                expiryDate.split("-")
                    .toTypedArray()
            if (expiryDate.contains("/"))
                dateArr =
                    expiryDate.split("/").toTypedArray()
            else if (expiryDate.contains(" "))
                dateArr =
                    expiryDate.split(" ").toTypedArray()

            // Expects at least three parts, taken in day, month, year order.
            binding.tvExpiryDate.text = dateArr[0]
            binding.tvExpiryMnth.text = dateArr[1]
            binding.tvExpiryYr.text = dateArr[2]
        }
    }
}
