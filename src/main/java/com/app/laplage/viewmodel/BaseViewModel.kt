package com.app.laplage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.laplage.model.APIResult
import com.app.laplage.util.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Posts loading, then the response of the call, or an error whose message is the "errors"
     * object of an HTTP error body (the field messages) or else the exception's text.
     */
    protected fun <T> request(result: SingleLiveEvent<APIResult<T>>, call: () -> Flow<T>) {
        viewModelScope.launch {
            result.postValue(APIResult.loading(null))
            call()
                .catch { e -> result.postValue(APIResult.error(errorMessage(e), null)) }
                .collect { result.postValue(APIResult.success(it)) }
        }
    }

    private fun errorMessage(e: Throwable): String {
        if (e is HttpException) {
            val body = e.response()?.errorBody()?.string()
            try {
                val errors = JSONObject(body ?: "").optJSONObject("errors")
                if (errors != null) return errors.toString()
            } catch (ignored: JSONException) {
            }
        }
        return e.toString()
    }
}
