/*
 * Supplies the argument-free navigation actions leaving VisitorEditFragment; actionVisitorToList
 * is the one followed after a successful edit.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

public class VisitorEditFragmentDirections private constructor() {
  public companion object {
    public fun actionVisitorToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitor_to_dashboard)

    public fun actionVisitorToList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitor_to_list)
  }
}
