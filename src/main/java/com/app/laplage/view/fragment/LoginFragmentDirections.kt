/*
 * Builds navigation actions out of the login screen, each wrapping a navigation graph action id in
 * ActionOnlyNavDirections with no arguments.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_dashboard)

    fun actionLoginToFacility(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_facility)
  }
}
