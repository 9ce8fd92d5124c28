/*
 * Sends a visitor edit through ApiHelper's flow and reports its progress as one-shot APIResult
 * events. The first event is loading, then a success carrying the response or an error carrying a
 * message. The coroutine writes to the mutable editResp, and observers read it only through the
 * read-only editResponse. Each call to editVisitor starts its own coroutine, and all of them post
 * to the same event.
 */
package com.app.laplage.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.app.laplage.model.APIResponse
import com.app.laplage.model.APIResult
import com.app.laplage.model.EditVisitorRequest
import com.app.laplage.util.SingleLiveEvent
import com.mindorks.kotlinFlow.data.api.ApiHelper

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

class VisitorEditViewModel(private val apiHelper: ApiHelper, application: Application) : BaseViewModel(application) {

    internal val editResp = SingleLiveEvent<APIResult<APIResponse>>()
    val editResponse: LiveData<APIResult<APIResponse>>
        get() = editResp

    fun editVisitor(token:String, inviteeID:String, request: EditVisitorRequest) {
        viewModelScope.launch {
            // Loading is posted before the flow starts, so observers see it ahead of any result.
            editResp.postValue(APIResult.loading(null))
            apiHelper.editVisitor(token, inviteeID, request)
                .catch { e ->
                    if(e is HttpException){
                        val errorBody = e.response()?.errorBody()?.string()
                        // A missing or unparsable body becomes an empty JSONObject, so the
                        // "errors" check fails instead of throwing inside catch.
                        val jsonObject = try { JSONObject(errorBody ?: "") } catch (ex: JSONException) { JSONObject() }
                        if(jsonObject.has("errors")){
                            val errors: JSONObject = jsonObject.getJSONObject("errors")
                            // Only the "errors" object from the error body becomes the message. An
                            // HTTP failure whose body lacks "errors", or is no JSON, reports the
                            // exception's text.
                            editResp.postValue(APIResult.error(errors.toString(),null))
                        } else editResp.postValue(APIResult.error(e.toString(),null))
                    }else{
                        // Any other throwable from the flow is reported by its toString text.
                        editResp.postValue(APIResult.error(e.toString(),null))
                    }
                }.collect {
                    Log.i("collect", it.message)
                    // Each value the flow emits is posted as its own success event.
                    editResp.postValue(APIResult.success(it))
                }
        }
    }
}
