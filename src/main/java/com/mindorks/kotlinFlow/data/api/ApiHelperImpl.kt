/*
 * Adapts the suspending Retrofit calls to the Flow-based ApiHelper by wrapping each ApiService
 * call in a flow builder. No request is sent until the flow is collected, and collecting the same
 * flow twice sends the request twice. Every call but login passes its token through bearer first,
 * so callers never add the prefix themselves.
 */
package com.mindorks.kotlinFlow.data.api

import com.app.laplage.model.EditVisitorRequest
import com.app.laplage.model.VisitorRequest
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class ApiHelperImpl(private val apiService: ApiService) : ApiHelper {

    /**
     * Joins with one space, so callers must pass the bare token; the tests expect the header
     * "Bearer " followed by the stored token.
     */
    private fun bearer(token: String) = "Bearer $token"

    /**
     * An exception from the call, such as for an error status, is thrown during collection rather
     * than emitted, so the collector must handle it.
     */
    override fun login(email: String, password: String) = flow { emit(apiService.login(email, password)) }

    override fun getProfile(token: String) = flow { emit(apiService.getProfile(bearer(token))) }

    override fun getContract(token: String) = flow { emit(apiService.getContract(bearer(token))) }

    override fun getServices(token: String) = flow { emit(apiService.getServices(bearer(token))) }

    override fun updateService(token: String, serviceId: String, requestBody: RequestBody) =
        flow { emit(apiService.updateService(bearer(token), serviceId, requestBody)) }

    override fun deleteService(token: String, serviceId: String) =
        flow { emit(apiService.deleteService(bearer(token), serviceId)) }

    override fun getFacilityServices(token: String) =
        flow { emit(apiService.getFacilityServices(bearer(token))) }

    override fun getFacilityPackages(token: String, serviceId: String) =
        flow { emit(apiService.getFacilityPackages(bearer(token), serviceId)) }

    override fun getVisitors(token: String) = flow { emit(apiService.getVisitors(bearer(token))) }

    override fun inviteVisitors(token: String, request: VisitorRequest) =
        flow { emit(apiService.inviteVisitors(bearer(token), request)) }

    override fun editVisitor(token: String, inviteeId: String, request: EditVisitorRequest) =
        flow { emit(apiService.editVisitor(bearer(token), inviteeId, request)) }

    override fun deleteVisitor(token: String, inviteeId: String) =
        flow { emit(apiService.deleteVisitor(bearer(token), inviteeId)) }
}
