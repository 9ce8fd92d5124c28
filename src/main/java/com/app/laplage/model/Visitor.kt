package com.app.laplage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Filled field by field as the invite form is typed in, so everything starts empty.
 */
@Parcelize
data class Visitor(
    var name: String? = null,
    var id_no: String? = null,
    var contact_no: String? = null,
    var gender: String? = null,
    var price: String? = null,
    var who_will_pay: String? = null,
    var package_id: String? = null,
    var servicePackage: ServicePackage? = null
) : Parcelable
