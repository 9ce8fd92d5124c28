/*
 * Creates navigation directions for the service screen's actions. Each one wraps a resource id
 * with no arguments and is reached through the companion, because the constructor is private.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.laplage.R

class CreateServiceFragmentDirections private constructor() {
  companion object {
    fun actionServiceFormToListing(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceForm_to_Listing)

    fun actionServiceToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_to_dashboard)
  }
}
