/*
 * Wraps the user's service requests that ServicesFragment lists.
 */
package com.app.laplage.model

data class ServiceListResponse(
    val data: ArrayList<ServiceEntry>
)
