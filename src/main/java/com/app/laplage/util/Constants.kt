package com.app.laplage.util

/**
 * Whether a user is signed in; login sets it and logout resets it.
 */
object Constants {
    private var loggedIn = false

    fun isLoggedIn(): Boolean = loggedIn

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn = isLoggedIn
    }
}
