/*
 * Runs the invite form. It loads the resorts into a spinner and the chosen resort's packages into
 * a map by gender, and it keeps one adapter row per visitor as the count is typed. On submit it
 * checks the rows, totals the paid prices and sends one invitation. Each request goes through
 * VisitorInviteViewModel and returns on an observed result, which drives the loading overlay and
 * the alerts. setupViewModel must run before setObservers and before any request.
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.laplage.R
import com.app.laplage.databinding.FragmentVisitorEditBinding
import com.app.laplage.model.Data
import com.app.laplage.model.Resort
import com.app.laplage.model.ServicePackage
import com.app.laplage.model.Status
import com.app.laplage.model.Visitor
import com.app.laplage.model.VisitorRequest
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.checkVisitorsID
import com.app.laplage.util.displayServerErrors
import com.app.laplage.util.safelyNavigate
import com.app.laplage.util.showAlertDialog
import com.app.laplage.util.showDateTime
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.VisitorInviteViewModel
import com.app.mangrove.view.InviteVisitorListAdapter
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder

/**
 * Invites visitors to a resort: one row per visitor, priced by the resort's package for the
 * visitor's gender. The sender pays for the rows marked so, less the user's discount.
 */
class VisitorInviteFragment : Fragment() {

    private var _binding: FragmentVisitorEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: VisitorInviteViewModel
    private lateinit var visitorAdapter: InviteVisitorListAdapter
    /**
     * When this is null no request is ever sent, so the spinner stays empty and submit does
     * nothing after its checks.
     */
    private var token: String? = null
    /**
     * Kept in spinner order, so a selected position indexes straight into it.
     */
    private var resorts = ArrayList<Resort>()
    /**
     * Empty until a resort is selected, and submit refuses to send while it is empty.
     */
    private var resortId = ""
    /** The chosen resort's packages by gender. */
    private val packages = HashMap<String, ServicePackage>()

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
        binding.tvRole.text = getString(R.string.menu_invite)
        // Reads the login data stored as JSON under user_data; when no record exists the token
        // stays null.
        token = SharedPreferencesHelper(requireContext()).getObject<Data>("user_data")?.token
        visitorAdapter = InviteVisitorListAdapter(arrayListOf(), requireContext(), this)
        binding.rvVisitor.layoutManager = LinearLayoutManager(context)
        binding.rvVisitor.adapter = visitorAdapter
        // Must come before setObservers and getResorts, because both read viewModel.
        setupViewModel()
        setObservers()
        token?.let {
            // The overlay stays up until the resorts observer hides it on success or on error.
            binding.rlInclude.visibility = View.VISIBLE
            viewModel.getResorts(it)
        }
        binding.etVisitorsTime.setOnClickListener {
            showDateTime(requireContext(), binding.etVisitorsTime)
        }
        // Every edit of the count, clearing it included, rebuilds the rows.
        binding.etVisitorsNum.doAfterTextChanged { setVisitorRows() }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    /**
     * One row per visitor; rows already filled in are kept. The list is copied because the
     * adapter empties its own list before taking the new one.
     */
    private fun setVisitorRows() {
        // Empty or non-numeric text counts as zero, so clearing the field drops every row.
        val count = binding.etVisitorsNum.text.toString().toIntOrNull() ?: 0
        val current = visitorAdapter.visitorList
        // With two rows filled and a count of 3, both are kept and one empty Visitor is added; a
        // count of 1 keeps only the first row.
        val rows = ArrayList(List(count) { current.getOrNull(it) ?: Visitor() })
        // The adapter gets a copy of the package map, not the live one.
        visitorAdapter.setVisitorList(rows, HashMap(packages))
    }

    private fun setResorts(list: ArrayList<Resort>) {
        resorts = list
        // A resort without a name shows as a blank entry.
        val names = list.map { it.name.orEmpty() }
        binding.spResorts.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, names)
        binding.spResorts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each selection stores the resort id and fetches that resort's packages, and
                // setPackages then reprices the rows.
                resortId = resorts[position].id.toString()
                token?.let { viewModel.getPackages(it, resortId) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setPackages(list: ArrayList<ServicePackage>) {
        // Cleared first, so that a gender the new resort lacks keeps no price from the previous
        // resort.
        packages.clear()
        // Packages without a gender are skipped, and a later package of the same gender replaces
        // an earlier one: male 100, female 80 and male 120 leave male 120 and female 80.
        list.forEach { pckg -> pckg.gender?.let { packages[it] = pckg } }
        // The rows are priced again by the new resort's packages.
        setVisitorRows()
    }

    private fun submit() {
        val visitors = visitorAdapter.visitorList
        val dateTime = binding.etVisitorsTime.text.toString()
        // Every row needs a name and an id number; a count of zero also fails here, because there
        // are no rows.
        if (resortId.isEmpty() || dateTime.isEmpty() || visitors.isEmpty() ||
            visitors.any { it.name.isNullOrEmpty() || it.id_no.isNullOrEmpty() }
        ) {
            alert(getString(R.string.empty_fields))
            return
        }
        // checkVisitorsID returns an error text, which is empty when the ids pass.
        val idError = checkVisitorsID(visitors, requireContext())
        if (idError.isNotEmpty()) {
            alert(idError)
            return
        }
        // Only rows whose who_will_pay is exactly paid count, and a missing or non-numeric price
        // adds 0: paid rows at 100 and 80 plus an unpaid row at 60 give 180.
        val subTotal = visitors.filter { it.who_will_pay == "paid" }
            .sumOf { it.price?.toIntOrNull() ?: 0 }
            .toString()
        // The adapter works out the discount and the total from the subtotal, and both are shown
        // before the request goes out.
        val (discount, total) = visitorAdapter.getDiscountInfo(subTotal)
        binding.tvPerDay.text = getString(R.string.discount_total, discount, total)
        // The request carries a copy of the rows, so edits made after submitting do not change it.
        val request = VisitorRequest(
            visitors.size.toString(), resortId, dateTime, null, subTotal, discount, total,
            ArrayList(visitors)
        )
        token?.let { viewModel.inviteVisitors(it, request) }
    }

    private fun setObservers() {
        // Resorts and packages both go through onResult, which ignores the loading state.
        viewModel.resorts.observe(viewLifecycleOwner) {
            onResult(it.status) { it.api_data?.resort?.let { list -> setResorts(list) } }
        }
        viewModel.packages.observe(viewLifecycleOwner) {
            onResult(it.status) { it.api_data?.data?.let { list -> setPackages(list) } }
        }
        viewModel.inviteResponse.observe(viewLifecycleOwner) {
            // The invitation result shows the overlay while loading and hides it on every other
            // status.
            binding.rlInclude.visibility =
                if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Status.SUCCESS -> {
                    alert(it.api_data?.message.orEmpty())
                    safelyNavigate(
                        VisitorInviteFragmentDirections.actionInviteToList(),
                        NavHostFragment.findNavController(this)
                    )
                }
                // The text is whatever BaseViewModel posted, either the JSON of the field errors
                // or the exception text.
                Status.ERROR -> displayServerErrors(it.message.orEmpty(), requireActivity())
                else -> {}
            }
        }
    }

    /**
     * On success a null payload leaves the screen unchanged.
     */
    private fun onResult(status: Status, onSuccess: () -> Unit) {
        when (status) {
            Status.SUCCESS -> {
                binding.rlInclude.visibility = View.GONE
                onSuccess()
            }
            Status.ERROR -> {
                binding.rlInclude.visibility = View.GONE
                // Shows a generic loading error, not the server's message.
                alert(getString(R.string.loading_error))
            }
            else -> {}
        }
    }

    private fun alert(msg: String) {
        showAlertDialog(requireActivity(), getString(R.string.app_name), msg)
    }

    /**
     * The view model is scoped to this fragment, so it outlives a destroyed view.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelperImpl(RetrofitBuilder.apiService), requireActivity().application)
        ).get(VisitorInviteViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view is not kept.
        _binding = null
    }
}
