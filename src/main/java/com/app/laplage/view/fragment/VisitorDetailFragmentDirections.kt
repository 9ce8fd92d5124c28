/*
 * Supplies the single argument-free navigation action from VisitorDetailFragment to the dashboard,
 * wrapping its graph action id.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

public class VisitorDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionVisitorToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitor_to_dashboard)
  }
}
