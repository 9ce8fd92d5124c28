/*
 * Wraps the service packages a response carries; VisitorInviteFragment keys them by gender.
 */
package com.app.laplage.model

data class PackageResponse(
    val data: ArrayList<ServicePackage>
)
