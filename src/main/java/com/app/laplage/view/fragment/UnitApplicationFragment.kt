package com.app.laplage.view.fragment

import androidx.fragment.app.Fragment

/**
 * The unit application form. No screen offers it yet: HomeFragment's pager names it only for
 * positions past its two pages.
 */
class UnitApplicationFragment : Fragment()
