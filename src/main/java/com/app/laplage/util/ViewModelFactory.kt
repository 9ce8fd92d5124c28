/*
 * Builds each screen's ViewModel with the same ApiHelper and Application. ViewModelProvider calls
 * create with the class it was asked for. The branches are tried from top to bottom, and the first
 * match builds the object. A class that matches no branch throws IllegalArgumentException.
 */
package com.app.laplage.util

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.laplage.viewmodel.ContractViewModel
import com.app.laplage.viewmodel.CreateServiceViewModel
import com.app.laplage.viewmodel.DashboardViewModel
import com.app.laplage.viewmodel.GHReservationViewModel
import com.app.laplage.viewmodel.LoginViewModel
import com.app.laplage.viewmodel.ServicesViewModel
import com.app.laplage.viewmodel.UnitApplicationViewModel
import com.app.laplage.viewmodel.UpdateServiceViewModel
import com.app.laplage.viewmodel.VisitorEditViewModel
import com.app.laplage.viewmodel.VisitorInviteViewModel
import com.app.laplage.viewmodel.VisitorsViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelper

class ViewModelFactory(
    private val apiHelper: ApiHelper,
    private val application: Application
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true when the listed ViewModel is the requested class or a subtype of
     * it. A request for a shared supertype such as ViewModel therefore gets LoginViewModel,
     * because that is the first branch. The unchecked cast holds because the branch's check just
     * matched the built type to modelClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {

                modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                    LoginViewModel(apiHelper, application) as T
                }

                modelClass.isAssignableFrom(ContractViewModel::class.java) -> {
                    ContractViewModel(apiHelper, application) as T
                }
                modelClass.isAssignableFrom(DashboardViewModel::class.java) -> {
                    DashboardViewModel(apiHelper, application) as T
                }

                modelClass.isAssignableFrom(UpdateServiceViewModel::class.java) -> {
                    UpdateServiceViewModel(apiHelper, application) as T
                }
                modelClass.isAssignableFrom(VisitorInviteViewModel::class.java) -> {
                    VisitorInviteViewModel(apiHelper, application) as T
                }

                modelClass.isAssignableFrom(UnitApplicationViewModel::class.java) -> {
                    UnitApplicationViewModel(apiHelper, application) as T
                }

                modelClass.isAssignableFrom(VisitorEditViewModel::class.java) -> {
                    VisitorEditViewModel(apiHelper, application) as T
                }
                modelClass.isAssignableFrom(GHReservationViewModel::class.java) -> {
                    GHReservationViewModel(apiHelper, application) as T
                }

                modelClass.isAssignableFrom(ServicesViewModel::class.java) -> {
                    ServicesViewModel(apiHelper, application) as T
                }
                modelClass.isAssignableFrom(VisitorsViewModel::class.java) -> {
                    VisitorsViewModel(apiHelper, application) as T
                }

                modelClass.isAssignableFrom(CreateServiceViewModel::class.java) -> {
                    CreateServiceViewModel(apiHelper, application) as T
                }


            else -> throw IllegalArgumentException("Unknown class name")
        }
    }

}
