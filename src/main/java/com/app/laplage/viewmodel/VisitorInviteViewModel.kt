/*
 * Runs the invite screen's three requests, and each one posts loading and then success or error to
 * its own event. The events hold the resorts, one resort's packages and the invitation itself.
 * They are public and mutable, so the fragment observes them directly.
 */
package com.app.laplage.viewmodel

import android.app.Application
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.PackageResponse
import com.app.laplage.model.ResortResponse
import com.app.laplage.model.VisitorRequest
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

class VisitorInviteViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    val resorts = SingleLiveEvent<APIResult<ResortResponse>>()
    val packages = SingleLiveEvent<APIResult<PackageResponse>>()
    val inviteResponse = SingleLiveEvent<APIResult<APIResponse>>()

    /**
     * The resorts come from the facility services call.
     */
    fun getResorts(token: String) = request(resorts) { apiHelper.getFacilityServices(token) }

    fun getPackages(token: String, resortId: String) =
        request(packages) { apiHelper.getFacilityPackages(token, resortId) }

    fun inviteVisitors(token: String, visitorRequest: VisitorRequest) =
        request(inviteResponse) { apiHelper.inviteVisitors(token, visitorRequest) }
}
