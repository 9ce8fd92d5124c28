/*
 * A resort: the invite form's spinner shows its name and sends its id.
 */
package com.app.laplage.model

data class Resort(
    val id: Int?,
    val name: String?,
    val image: String?
)
