/*
 * Lets a user reschedule an invitation. The Invitee arrives in the arguments under "vDetails", and
 * only its date field stays editable. On submit, the typed date is sent to
 * VisitorEditViewModel.editVisitor along with the stored user token and the invitee id. The
 * editResponse LiveData then shows a loading overlay, a success dialog followed by navigation to
 * the visitor list, or the server errors. In onViewCreated, invitee must be read before setData,
 * and setupViewModel must run before setEditObserver; otherwise the lateinit fields throw.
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
import com.app.laplage.databinding.FragmentVisitorEditBinding
import com.app.laplage.model.Data
import com.app.laplage.model.EditVisitorRequest
import com.app.laplage.model.Invitee
import com.app.laplage.model.Status
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.displayServerErrors
import com.app.laplage.util.safelyNavigate
import com.app.laplage.util.showAlertDialog
import com.app.laplage.util.showDateTime
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.VisitorEditViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Changes the visiting date and time of an invitation, given as the "vDetails" argument.
 */
class VisitorEditFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws outside the view's
     * lifetime.
     */
    private var _binding: FragmentVisitorEditBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: VisitorEditViewModel
    private lateinit var invitee: Invitee

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitorEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onCustomTBIconClick(null)
        // Throws a NullPointerException if the arguments or "vDetails" are absent.
        invitee = arguments?.getParcelable("vDetails")!!
        setupViewModel()
        setData()
        binding.etVisitorsTime.setOnClickListener {
            showDateTime(requireContext(), binding.etVisitorsTime)
        }
        binding.btnSubmit.setOnClickListener { submit() }
        setEditObserver()
    }

    private fun setData() {
        binding.tvRole.text = getString(R.string.edit_invitation)
        // Only the date and time can change; the resort and the visitors stay.
        binding.tvResorts.visibility = View.GONE
        binding.spResorts.visibility = View.GONE
        binding.etVisitorsNum.setText(invitee.no_of_visitor)
        binding.etVisitorsNum.isEnabled = false
        binding.etVisitorsTime.setText(invitee.visiting_date_time)
    }

    private fun submit() {
        val dateTime = binding.etVisitorsTime.text.toString()
        // An empty date stops here with a dialog, and no request is sent.
        if (dateTime.isEmpty()) {
            showAlertDialog(
                requireActivity(), getString(R.string.app_name), getString(R.string.empty_fields)
            )
            return
        }
        // If no "user_data" object or no token is stored, the let block is skipped, so nothing is
        // sent and the user sees no message.
        SharedPreferencesHelper(requireContext()).getObject<Data>("user_data")?.token?.let {
            viewModel.editVisitor(it, invitee.id.toString(), EditVisitorRequest(dateTime))
        }
    }

    private fun setEditObserver() {
        // Observing with viewLifecycleOwner stops updates after onDestroyView, so binding is not
        // read after _binding has been cleared.
        viewModel.editResponse.observe(viewLifecycleOwner) {
            // The overlay shows only for LOADING; SUCCESS, ERROR and any other status hide it.
            binding.rlInclude.visibility =
                if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Status.SUCCESS -> {
                    showAlertDialog(
                        requireActivity(), getString(R.string.app_name), it.api_data?.message.orEmpty()
                    )
                    safelyNavigate(
                        VisitorEditFragmentDirections.actionVisitorToList(),
                        NavHostFragment.findNavController(this)
                    )
                }
                // A null message falls back to an empty string.
                Status.ERROR -> displayServerErrors(it.message.orEmpty(), requireActivity())
                else -> {}
            }
        }
    }

    private fun setupViewModel() {
        // The ViewModel is scoped to this fragment, so it survives configuration changes; the
        // factory supplies the API helper and the Application.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelperImpl(RetrofitBuilder.apiService), requireActivity().application)
        ).get(VisitorEditViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
