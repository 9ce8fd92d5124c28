/*
 * A priced package; the invite form prices visitors by its gender.
 */
package com.app.laplage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicePackage(
    val id: Int?,
    val service_name: String?,
    val price: String?,
    val gender: String?
) : Parcelable
