/*
 * Holds total and today's invitee counts together with the invitee details.
 */
package com.app.laplage.model

data class VisitorResponse(
    val total_invitees: Int,
    var today_invitees: Int,
    var invitees: InviteeResponse
)
