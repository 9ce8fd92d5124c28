/*
 * Builds the navigation requests a services screen hands to the navigation component. Companion
 * factories return a NavDirections for one of four actions. The form and dashboard actions carry
 * no arguments, while the detail and editing actions wrap a ServiceEntry that is written into a
 * Bundle under the key "service" only when getArguments is called. The private constructor leaves
 * the companion as the only way in.
 */
package com.app.mangrove.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.laplage.R
import com.app.laplage.model.ServiceEntry
import java.io.Serializable

class ServicesFragmentDirections private constructor() {
    private data class ActionServiceToDetail(
        val service: ServiceEntry
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_service_to_detail

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a ServiceEntry implementing both is
            // stored with putParcelable; the check is made on the class, not on the instance.
            if (Parcelable::class.java.isAssignableFrom(ServiceEntry::class.java)) {
                result.putParcelable("service", this.service as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServiceEntry::class.java)) {
                result.putSerializable("service", this.service as Serializable)
            } else {
                // The failure surfaces only when getArguments is called, not when the factory
                // creates the action.
                throw UnsupportedOperationException(ServiceEntry::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionServiceToEditing(
        val service: ServiceEntry
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_service_to_editing

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same key and type order as the detail action, so the argument is stored identically
            // for both actions.
            if (Parcelable::class.java.isAssignableFrom(ServiceEntry::class.java)) {
                result.putParcelable("service", this.service as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServiceEntry::class.java)) {
                result.putSerializable("service", this.service as Serializable)
            } else {
                throw UnsupportedOperationException(ServiceEntry::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionServiceToForm(): NavDirections = ActionOnlyNavDirections(R.id.action_service_to_form)

        fun actionServiceToDetail(service: ServiceEntry): NavDirections =
                ActionServiceToDetail(service)

        fun actionServiceToEditing(service: ServiceEntry): NavDirections =
                ActionServiceToEditing(service)

        fun actionServiceToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.action_service_to_dashboard)
    }
}
