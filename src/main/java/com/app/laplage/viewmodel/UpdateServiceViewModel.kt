/*
 * Sends service-update and facility requests through ApiHelper and publishes each outcome on its
 * own SingleLiveEvent, first a loading state, then success or error. Each request runs in
 * viewModelScope, so it stops when the ViewModel is cleared. The update path catches HTTP and I/O
 * exceptions itself and digs field errors out of the error body. The two fetches instead turn any
 * upstream flow failure into an error result. Observers reach the events through the argument-free
 * getter overloads.
 */
package com.app.laplage.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.PackageResponse
import com.app.laplage.model.ResortResponse
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import okhttp3.RequestBody

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

class UpdateServiceViewModel(
    private val apiHelper: ApiHelper,
    application: Application
) : BaseViewModel(application){
    /**
     * Each event carries results of one request kind only, so observers of one never see another's
     * states.
     */
    private val pckgResponse = SingleLiveEvent<APIResult<PackageResponse>>()
    private val serviceResponse = SingleLiveEvent<APIResult<ResortResponse>>()
    private val addServiceResponse = SingleLiveEvent<APIResult<APIResponse>>()

    fun updateService(
        token: String,
        serviceID: String,
        requestBody: RequestBody,
    ) {
        viewModelScope.launch {
            try {

                // Posted before the call so observers can show progress until success or error
                // replaces it.
                addServiceResponse.postValue(APIResult.loading(null))
                apiHelper.updateService(
                    token,
                    serviceID,
                    requestBody
                )
                    .collect {
                        addServiceResponse.postValue(APIResult.success(it))
                    }
            } catch (e: HttpException) {
                // Null when the response has no error body.
                val errorResponse = e.response()?.errorBody()?.string()
                // A missing body becomes "", which fails to parse, so an empty object is used and
                // the "errors" check below fails, e.g. a 500 with no body reports e.toString().
                val jsonObject = try { JSONObject(errorResponse ?: "") } catch (ex: JSONException) { JSONObject() }
                // Only the "errors" object is forwarded, as its JSON text, so observers get
                // field-level messages rather than the whole error body. A body without it, or no
                // JSON, reports the exception's text.
                if (jsonObject.has("errors")) {
                    addServiceResponse.postValue(APIResult.error(jsonObject.getJSONObject("errors").toString(), null))
                } else addServiceResponse.postValue(APIResult.error(e.toString(), null))
            } catch (e: IOException) {
                // No connection, or a timeout.
                addServiceResponse.postValue(APIResult.error(e.toString(), null))
            }
        }
    }

    fun getPackages(token: String, serviceId: String) {
        viewModelScope.launch {
            pckgResponse.postValue(APIResult.loading(null))
            apiHelper.getFacilityPackages(
                token,
                serviceId
            )
                .catch {
                    // The throwable's toString text, class name plus message, becomes the error
                    // message.
                    pckgResponse.postValue(APIResult.error(it.toString(), null))
                }
                .collect {
                    pckgResponse.postValue(APIResult.success(it))
                }
        }
    }

    fun getServices(token: String) {
        viewModelScope.launch {
            serviceResponse.postValue(APIResult.loading(null))
            apiHelper.getFacilityServices(token)
                .catch {
                    serviceResponse.postValue(APIResult.error(it.toString(), null))
                }
                .collect {
                    serviceResponse.postValue(APIResult.success(it))
                }
        }
    }

    /**
     * Same name as the fetch above, but with no token it only returns the event to observe.
     */
    fun getServices(): SingleLiveEvent<APIResult<ResortResponse>> {
        return serviceResponse
    }

    fun getPackages(): SingleLiveEvent<APIResult<PackageResponse>> {
        return pckgResponse
    }

    /**
     * Carries the results of updateService.
     */
    fun getServiceCreationResponse(): SingleLiveEvent<APIResult<APIResponse>> {
        return addServiceResponse
    }

}
