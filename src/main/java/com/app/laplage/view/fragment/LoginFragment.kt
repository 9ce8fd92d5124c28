/*
 * Signs the user in by email and password through LoginViewModel and reacts to the result. A tap
 * on the login button runs login(), which checks the fields and calls viewModel.login. The view
 * model's loginResponse then drives the observer, which toggles the progress bar, calls onLoggedIn
 * on success or shows server errors on failure. setupViewModel must run before the observer is
 * attached or the button is tapped, because viewModel is lateinit. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.app.laplage.R
import com.app.laplage.databinding.FragmentLoginBinding
import com.app.laplage.model.Data
import com.app.laplage.model.Status
import com.app.laplage.util.Constants
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.displayServerErrors
import com.app.laplage.util.hideKeyboard
import com.app.laplage.util.isValidEmail
import com.app.laplage.util.safelyNavigate
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.LoginViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Signs the user in with email and password. On success the user data is stored under
 * "user_data", the drawer switches to the user's items and the dashboard opens.
 */
class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in setupViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).setHomeIconVisibility(false)
        // Must come before setLoginObserver, which reads viewModel.
        setupViewModel()
        setLoginObserver()
        binding.btnLogin.setOnClickListener { login() }
    }

    private fun login() {
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString()
        // Nothing is sent until both fields are filled and the email is well formed.
        when {
            email.isEmpty() || password.isEmpty() -> showAlertDialog(
                requireActivity(), getString(R.string.app_name), getString(R.string.empty_fields)
            )
            // Reached only when both fields are non-empty, so a blank email gets the empty-fields
            // message and not the invalid-email one.
            !email.isValidEmail() -> showAlertDialog(
                requireActivity(), getString(R.string.app_name), getString(R.string.invalid_email)
            )
            else -> {
                hideKeyboard(requireActivity())
                viewModel.login(email, password)
            }
        }
    }

    private fun setLoginObserver() {
        // Bound to viewLifecycleOwner, so no updates arrive after onDestroyView has nulled the
        // binding.
        viewModel.loginResponse.observe(viewLifecycleOwner) {
            // Shown only while LOADING; both SUCCESS and ERROR hide it.
            binding.progressbar.visibility =
                if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                // If api_data or its data is null, a SUCCESS result leaves the screen unchanged.
                Status.SUCCESS -> it.api_data?.data?.let { data -> onLoggedIn(data) }
                // The message holds the server's field errors.
                Status.ERROR -> displayServerErrors(it.message.orEmpty(), requireActivity())
                else -> {}
            }
        }
    }

    private fun onLoggedIn(data: Data) {
        SharedPreferencesHelper(requireContext()).saveObject("user_data", data)
        // Sets the shared logged-in flag in Constants, which LogoutFragment resets to false.
        Constants.setLoggedIn(true)
        (activity as DashboardActivity).changeLoginDisplay(true)
        safelyNavigate(
            LoginFragmentDirections.actionLoginToDashboard(),
            NavHostFragment.findNavController(this)
        )
    }

    private fun setupViewModel() {
        // Scoped to this fragment; the factory receives the Retrofit API service wrapped in
        // ApiHelperImpl, plus the application.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelperImpl(RetrofitBuilder.apiService), requireActivity().application)
        ).get(LoginViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; binding throws from here on.
        _binding = null
    }
}
