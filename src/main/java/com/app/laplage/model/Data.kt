package com.app.laplage.model

/**
 * The signed-in user as login returns it; stored under "user_data" for the later requests.
 */
data class Data(
    val token: String?,
    val user: User?
)
