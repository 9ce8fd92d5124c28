/*
 * The stage of an API result: loaded, failed, or still loading.
 */
package com.app.laplage.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
