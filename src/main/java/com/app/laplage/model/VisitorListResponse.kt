/*
 * Wraps the visitors response; its data is a single VisitorResponse object.
 */
package com.app.laplage.model

data class VisitorListResponse(
    val data: VisitorResponse
)
