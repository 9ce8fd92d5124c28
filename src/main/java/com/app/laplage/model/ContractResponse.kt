/*
 * Wraps the contract that ContractViewModel's response carries; data may be null.
 */
package com.app.laplage.model

data class ContractResponse(
    val data: Contract?
)
