/*
 * Supplies the single argument-free navigation action from ViewServiceFragment to the dashboard,
 * as a NavDirections.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

public class ViewServiceFragmentDirections private constructor() {
  public companion object {
    public fun actionServiceToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_to_dashboard)
  }
}
