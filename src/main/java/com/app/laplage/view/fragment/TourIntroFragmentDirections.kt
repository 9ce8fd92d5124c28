/*
 * Builds the tour page's only direction, an action without arguments, which the toolbar's home
 * icon follows.
 */
package com.app.laplage.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R

class TourIntroFragmentDirections private constructor() {
  companion object {
    fun actionMainToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_dashboard)
  }
}
