/*
 * Loads the user's invitations into visitorResponse and deletes one by id, each through request. A
 * deletion replaces deletionResponse before it requests, so an observer must read the property
 * after calling deleteVisitor.
 */
package com.app.laplage.viewmodel

import android.app.Application
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.VisitorListResponse
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

class VisitorsViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    val visitorResponse = SingleLiveEvent<APIResult<VisitorListResponse>>()

    /**
     * The result of the latest deleteVisitor, a new event for each deletion (see
     * ServicesViewModel.deletion).
     */
    var deletionResponse = SingleLiveEvent<APIResult<APIResponse>>()
        private set

    fun getVisitors(token: String) = request(visitorResponse) { apiHelper.getVisitors(token) }

    fun deleteVisitor(token: String, inviteeId: String) {
        // Observers of the previous event never see the result of this deletion.
        deletionResponse = SingleLiveEvent()
        request(deletionResponse) { apiHelper.deleteVisitor(token, inviteeId) }
    }
}
