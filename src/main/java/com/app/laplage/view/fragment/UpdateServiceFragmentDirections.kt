/*
 * Supplies the argument-free navigation actions leaving UpdateServiceFragment, to the service
 * listing or the dashboard, as NavDirections a NavController can follow.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

public class UpdateServiceFragmentDirections private constructor() {
  public companion object {
    public fun actionServiceFormToListing(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceForm_to_Listing)

    public fun actionServiceToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_to_dashboard)
  }
}
