/*
 * Supplies the argument-free navigation actions leaving VisitorInviteFragment, to the visitor list
 * or the dashboard, each wrapping one graph action id.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

public class VisitorInviteFragmentDirections private constructor() {
  public companion object {
    public fun actionInviteToList(): NavDirections = ActionOnlyNavDirections(R.id.action_invite_to_list)

    public fun actionVisitorToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitor_to_dashboard)
  }
}
