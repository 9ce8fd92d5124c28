/*
 * The signed-in user's profile, with contract end date and visitor discount.
 */
package com.app.laplage.model

data class User(
    val name: String?,
    val role: String?,
    val unit_no: String?,
    val contract_end_date: String?,
    val invite_visitor_discount_percentage: String?
)
