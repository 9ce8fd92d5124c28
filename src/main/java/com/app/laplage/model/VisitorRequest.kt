/*
 * Carries one resort visit booking: how many visitors, when, the pricing and each visitor.
 */
package com.app.laplage.model

import java.util.ArrayList

/**
 * Every field is a string except the visitor list; only the custom discount may be null.
 */
data class VisitorRequest(
    var no_of_visitor: String,
    var resort_id: String,
    var visiting_date_time: String,
    var custom_discount_percentage: String?,
    var sub_total: String,
    var discount: String,
    var total_price: String,
    var visitor: ArrayList<Visitor>
)
