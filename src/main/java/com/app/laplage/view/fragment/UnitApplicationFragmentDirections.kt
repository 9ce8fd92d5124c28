/*
 * Builds the two argument-free navigation actions leaving UnitApplicationFragment, each a
 * NavDirections that wraps one action id from the navigation graph.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

public class UnitApplicationFragmentDirections private constructor() {
  public companion object {
    public fun actionMainToTour(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_tour)

    public fun actionToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_dashboard)
  }
}
