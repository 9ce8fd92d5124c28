/*
 * Creates navigation directions for this screen's actions. Each one wraps a resource id with no
 * arguments, and the private constructor leaves the companion as the only entry point.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.laplage.R

class ContactUsFragmentDirections private constructor() {
  companion object {
    fun actionContactToTour(): NavDirections = ActionOnlyNavDirections(R.id.action_contact_to_tour)

    fun actionAboutToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_about_to_dashboard)
  }
}
