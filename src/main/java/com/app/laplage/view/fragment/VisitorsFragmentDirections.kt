/*
 * Gives the one navigation action from the visitors screen, which returns to the dashboard without
 * any arguments.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

class VisitorsFragmentDirections private constructor() {
  companion object {
    fun actionVisitorToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitor_to_dashboard)
  }
}
