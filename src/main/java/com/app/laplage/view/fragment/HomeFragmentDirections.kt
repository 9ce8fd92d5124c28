/*
 * Gives type-safe navigation from the home screen, with one argument-free action leading to the
 * tour destination.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.laplage.R

@Suppress("ClassName")
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeToTour(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_tour)
    }
}
