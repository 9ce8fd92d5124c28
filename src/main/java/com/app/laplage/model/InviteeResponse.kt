/*
 * Wraps the list of invitations that a response carries in data.
 */
package com.app.laplage.model

data class InviteeResponse(
    val data: ArrayList<Invitee>
)
