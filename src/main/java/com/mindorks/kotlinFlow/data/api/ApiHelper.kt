/*
 * Declares the backend calls the view models use, each returning a Flow of one parsed response.
 * Tokens go in bare, and the implementation adds the authorization prefix before forwarding to the
 * Retrofit interface.
 */
package com.mindorks.kotlinFlow.data.api

import com.app.laplage.model.APIResponse
import com.app.laplage.model.ContractResponse
import com.app.laplage.model.EditVisitorRequest
import com.app.laplage.model.PackageResponse
import com.app.laplage.model.ResortResponse
import com.app.laplage.model.ServiceListResponse
import com.app.laplage.model.VisitorListResponse
import com.app.laplage.model.VisitorRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * The backend as the view models see it: each call is a Flow of one response. Tokens are passed
 * bare, without the "Bearer " prefix.
 */
interface ApiHelper {
    fun login(email: String, password: String): Flow<APIResponse>

    fun getProfile(token: String): Flow<APIResponse>

    fun getContract(token: String): Flow<ContractResponse>

    fun getServices(token: String): Flow<ServiceListResponse>

    /**
     * The request body passes through unchanged, so the caller builds the whole multipart form,
     * including any image part.
     */
    fun updateService(token: String, serviceId: String, requestBody: RequestBody): Flow<APIResponse>

    fun deleteService(token: String, serviceId: String): Flow<APIResponse>

    fun getFacilityServices(token: String): Flow<ResortResponse>

    fun getFacilityPackages(token: String, serviceId: String): Flow<PackageResponse>

    fun getVisitors(token: String): Flow<VisitorListResponse>

    fun inviteVisitors(token: String, request: VisitorRequest): Flow<APIResponse>

    fun editVisitor(token: String, inviteeId: String, request: EditVisitorRequest): Flow<APIResponse>

    fun deleteVisitor(token: String, inviteeId: String): Flow<APIResponse>
}
