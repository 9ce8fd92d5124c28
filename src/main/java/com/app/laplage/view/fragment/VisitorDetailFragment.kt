/*
 * Shows one invitation as its visitor count and date above a list of its visitors. The Invitee
 * arrives parcelled in the arguments, and the toolbar's home icon is hidden. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.laplage.R
import com.app.laplage.databinding.FragmentVisitorDetailBinding
import com.app.laplage.model.Invitee
import com.app.laplage.view.VisitorsAdapter
import com.app.laplage.view.activity.DashboardActivity

/**
 * One invitation and its visitors; the invitation comes as the "vDetails" argument.
 */
class VisitorDetailFragment : Fragment() {

    private var _binding: FragmentVisitorDetailBinding? = null
    /**
     * Valid only while the view exists; reading it after onDestroyView throws.
     */
    private val binding get() = _binding!!
    private val visitorsAdapter = VisitorsAdapter(arrayListOf())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitorDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onCustomTBIconClick(null)
        // Throws when the argument is missing, because the screen has nothing to show without an
        // invitation.
        val invitee = arguments?.getParcelable<Invitee>("vDetails")!!
        binding.tvNoOfVisitors.text =
            getString(R.string.no_of_visitors) + ": " + invitee.no_of_visitor
        binding.tvDate.text = getString(R.string.date_time) + ": " + invitee.visiting_date_time
        binding.rvVisitors.layoutManager = LinearLayoutManager(context)
        binding.rvVisitors.adapter = visitorsAdapter
        visitorsAdapter.setVisitorsList(invitee.visitors, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment does not keep the destroyed view.
        _binding = null
    }
}
