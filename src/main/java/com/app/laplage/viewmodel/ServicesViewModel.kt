package com.app.laplage.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.ServiceListResponse
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

class ServicesViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    private val listResp = SingleLiveEvent<APIResult<ServiceListResponse>>()
    val servicesResponse: LiveData<APIResult<ServiceListResponse>>
        get() = listResp

    /**
     * The result of the latest deleteService. Each deletion gets its own event, so the observer
     * the list sets up for that deletion is the one that sees it.
     */
    var deletion = SingleLiveEvent<APIResult<APIResponse>>()
        private set

    fun getServices(token: String) = request(listResp) { apiHelper.getServices(token) }

    fun deleteService(token: String, serviceId: String) {
        deletion = SingleLiveEvent()
        request(deletion) { apiHelper.deleteService(token, serviceId) }
    }
}
