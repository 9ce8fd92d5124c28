package com.app.laplage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One invitation: its visitors come on the same day to the same resort.
 */
@Parcelize
data class Invitee(
    val id: Int?,
    val no_of_visitor: String?,
    val resort_id: String?,
    val visiting_date_time: String?,
    val total_price: String?,
    val visitors: ArrayList<Visitor>
) : Parcelable
