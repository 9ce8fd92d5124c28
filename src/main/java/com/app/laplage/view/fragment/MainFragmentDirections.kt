/*
 * Builds navigation actions out of the main screen, each wrapping a navigation graph action id
 * with no arguments.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_login)

    fun actionMainToTour(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_tour)
  }
}
