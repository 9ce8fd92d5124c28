/*
 * Signs in with email and password through request; observers of loginResponse get the loading
 * state and then success or error.
 */
package com.app.laplage.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

class LoginViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    private val loginResp = SingleLiveEvent<APIResult<APIResponse>>()
    /**
     * Exposed as LiveData, so only login posts to it.
     */
    val loginResponse: LiveData<APIResult<APIResponse>>
        get() = loginResp

    fun login(email: String, password: String) = request(loginResp) { apiHelper.login(email, password) }
}
