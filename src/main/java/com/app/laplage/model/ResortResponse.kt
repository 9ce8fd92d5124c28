/*
 * Wraps the resorts a response carries, in a field named resort, not data.
 */
package com.app.laplage.model

data class ResortResponse(
    val resort: ArrayList<Resort>
)
