package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.laplage.R
import com.app.laplage.databinding.FragmentTourIntroBinding
import com.app.laplage.view.activity.DashboardActivity

/**
 * The tour's introduction page, shown on its own from the landing page's Tour button and as the
 * first page of HomeFragment's pager.
 */
class TourIntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTourIntroBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On its own the page offers the way back to the landing page; inside the pager the
        // icon stays as HomeFragment set it.
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.tour) {
            (activity as DashboardActivity).onCustomTBIconClick(
                TourIntroFragmentDirections.actionMainToDashboard()
            )
        }
    }
}
