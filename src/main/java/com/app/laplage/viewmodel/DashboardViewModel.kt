/*
 * Fetches the user's profile with the token through request, which posts loading and then the
 * response or an error to response.
 */
package com.app.laplage.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

class DashboardViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    private val profileResp = SingleLiveEvent<APIResult<APIResponse>>()
    /**
     * Exposed as LiveData, so only this class posts to it.
     */
    val response: LiveData<APIResult<APIResponse>>
        get() = profileResp

    fun getProfile(token: String) = request(profileResp) { apiHelper.getProfile(token) }
}
