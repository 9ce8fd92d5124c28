/*
 * The contract's customer: name, role, service and contact details, each nullable.
 */
package com.app.laplage.model

data class Customer(
    val name: String?,
    val role: String?,
    val service_name: String?,
    val email: String?,
    val contact_no: String?
)
