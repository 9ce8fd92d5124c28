/*
 * Fetches the user's contract with the token and posts the loading, success or error result to
 * response.
 */
package com.app.laplage.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.app.laplage.model.APIResult
import com.app.laplage.model.ContractResponse
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

class ContractViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    private val contractResp = SingleLiveEvent<APIResult<ContractResponse>>()
    /**
     * Exposed as LiveData, so observers cannot post to it.
     */
    val response: LiveData<APIResult<ContractResponse>>
        get() = contractResp

    fun getContract(token: String) = request(contractResp) { apiHelper.getContract(token) }
}
