/*
 * Builds navigation directions for leaving the visitor list. One action goes back to the dashboard
 * with no arguments. Two actions open the detail or edit screen and carry the chosen Invitee under
 * the key "vDetails".
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.laplage.R
import com.app.laplage.model.Invitee

import java.io.Serializable

class VisitorListFragmentDirections private constructor() {
  /**
   * getArguments checks at runtime whether Invitee is Parcelable or Serializable, in that order.
   * It throws UnsupportedOperationException if Invitee is neither.
   */
  private data class ActionViewDetail(
    val vDetails: Invitee
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_view_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable takes priority, so a type that implements both is stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(Invitee::class.java)) {
        result.putParcelable("vDetails", this.vDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Invitee::class.java)) {
        result.putSerializable("vDetails", this.vDetails as Serializable)
      } else {
        throw UnsupportedOperationException(Invitee::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Packs its argument the same way as ActionViewDetail, but it points to the edit action id.
   */
  private data class ActionViewEdit(
    val vDetails: Invitee
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_view_edit

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Invitee::class.java)) {
        result.putParcelable("vDetails", this.vDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Invitee::class.java)) {
        result.putSerializable("vDetails", this.vDetails as Serializable)
      } else {
        throw UnsupportedOperationException(Invitee::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionVisitorToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_visitor_to_dashboard)

    /**
     * Both argument-carrying actions pass the same Invitee object and differ only in destination.
     */
    fun actionViewDetail(vDetails: Invitee): NavDirections = ActionViewDetail(vDetails)

    fun actionViewEdit(vDetails: Invitee): NavDirections = ActionViewEdit(vDetails)
  }
}
