package com.app.laplage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One service request of the user; packagee is the chosen package.
 */
@Parcelize
data class ServiceEntry(
    val id: String?,
    val service_id: String?,
    val package_id: String?,
    val packagee: ServicePackage?,
    val service_name: String?,
    val date_time: String?,
    val details: String?,
    val status: String?,
    val image: String?
) : Parcelable
