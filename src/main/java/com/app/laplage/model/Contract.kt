/*
 * The customer's contract, with its amount and start and end dates as text.
 */
package com.app.laplage.model

data class Contract(
    val customer: Customer,
    val amount: String?,
    val start_date: String?,
    val end_date: String?
)
