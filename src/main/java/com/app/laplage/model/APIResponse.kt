/*
 * Holds one server reply: a message, with a data payload that may be null.
 */
package com.app.laplage.model

data class APIResponse(
    val message: String,
    val data: Data?
)
