/*
 * Gives type-safe navigation from the facilities screen, with one argument-free action leading to
 * the dashboard destination.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.laplage.R

@Suppress("ClassName")
class FacilitiesFragmentDirections private constructor() {
    companion object {
        fun actionToDashboard(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_dashboard)
    }
}
