package com.app.laplage.model

/**
 * The state of one request: loading first, then success with the server's data or an error with
 * its message.
 */
data class APIResult<out T>(val status: Status, val api_data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): APIResult<T> = APIResult(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): APIResult<T> = APIResult(Status.ERROR, data, msg)

        fun <T> loading(data: T?): APIResult<T> = APIResult(Status.LOADING, data, null)
    }
}
