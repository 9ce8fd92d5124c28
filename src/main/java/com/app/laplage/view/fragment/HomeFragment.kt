/*
 * Hosts a two-page ViewPager2 joined to a TabLayout, with page 0 the tour intro and page 1 the
 * facilities. Swiping is turned off and the tab for page 0 is hidden. As a result, the tour intro
 * shows first and the only visible tab switches to facilities. On view creation it also asks the
 * hosting DashboardActivity to hide its home icon.
 */
package com.app.laplage.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.laplage.R
import com.app.laplage.databinding.FragmentHomeBinding
import com.app.laplage.view.activity.DashboardActivity
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).setHomeIconVisibility(false)
        // Must follow setTabs, because the tabs exist only after the mediator is attached.
        setTabs()
        hideFirstTab()
    }

    private fun setTabs() {
        // Indexed by page position, so its length must match the adapter's item count. The first
        // title is never seen, since its tab is hidden.
        val titles =
            arrayOf("Hide", getString(R.string.facilities))
        val  viewPager = binding.viewPager
        val  tabLayout = binding.tabLayout
        // Disables swiping, so pages change only through the tabs or code.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            requireContext(),
            binding
        )
        TabLayoutMediator(tabLayout, viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = titles[position] }).attach()
    }

    private fun hideFirstTab() {

        val firstTab = binding.tabLayout.getTabAt(0)
        val firstTabView = firstTab?.view as LinearLayout
        firstTabView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Creates the page fragments by position for the pager. The child fragment manager and this
     * fragment's lifecycle own them.
     */
    class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        mContext: Context,
        val binding: FragmentHomeBinding
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        var context: Context = mContext
        /**
         * Must equal the number of titles in setTabs; positions 0 and 1 map to TourIntroFragment
         * and FacilitiesFragment.
         */
        private val NUM_TABS = 2

        override fun getItemCount(): Int {
            return NUM_TABS
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    TourIntroFragment()
                }
                1 -> {
                    FacilitiesFragment()
                }
                else -> {
                    // Reached only if the item count grows past two.
                    UnitApplicationFragment()

                }
            }

        }
    }
}
