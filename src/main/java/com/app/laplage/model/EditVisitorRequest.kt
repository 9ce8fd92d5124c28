package com.app.laplage.model

/**
 * The edit screen changes only the visiting date and time of an invitation.
 */
data class EditVisitorRequest(
    val visiting_date_time: String
)
