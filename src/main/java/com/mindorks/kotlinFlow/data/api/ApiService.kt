/*
 * Describes the backend's REST endpoints, and Retrofit builds their implementation at runtime.
 * Paths are relative to the base URL, so a leading slash would drop the base's path segment. Each
 * suspend function returns the body parsed by the configured converter. A non-2xx status makes the
 * call throw instead of returning a value.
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
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The backend's REST calls. Every call but login takes the "Bearer <token>" authorization.
 */
interface ApiService {
    /**
     * Sent as a form-urlencoded body, so the @ in an email is percent-encoded, as the login test's
     * expected body shows.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("email") email: String, @Field("password") password: String): APIResponse

    @GET("profile")
    suspend fun getProfile(@Header("Authorization") authorization: String): APIResponse

    @GET("contract")
    suspend fun getContract(@Header("Authorization") authorization: String): ContractResponse

    @GET("services")
    suspend fun getServices(@Header("Authorization") authorization: String): ServiceListResponse

    /** The body is the whole multipart form, built by the caller. */
    @POST("services/{id}")
    suspend fun updateService(
        @Header("Authorization") authorization: String,
        @Path("id") serviceId: String,
        @Body body: RequestBody
    ): APIResponse

    /**
     * Retrofit URL-encodes the id into the {id} segment; with no body, only the header and path
     * identify what is deleted.
     */
    @DELETE("services/{id}")
    suspend fun deleteService(
        @Header("Authorization") authorization: String,
        @Path("id") serviceId: String
    ): APIResponse

    @GET("facility-services")
    suspend fun getFacilityServices(@Header("Authorization") authorization: String): ResortResponse

    @GET("facility-services/{id}/packages")
    suspend fun getFacilityPackages(
        @Header("Authorization") authorization: String,
        @Path("id") serviceId: String
    ): PackageResponse

    @GET("invitees")
    suspend fun getVisitors(@Header("Authorization") authorization: String): VisitorListResponse

    @POST("invitees")
    suspend fun inviteVisitors(
        @Header("Authorization") authorization: String,
        @Body request: VisitorRequest
    ): APIResponse

    /**
     * Visitor edits use PUT with a JSON body from the converter, while service updates POST a
     * multipart body that the caller builds.
     */
    @PUT("invitees/{id}")
    suspend fun editVisitor(
        @Header("Authorization") authorization: String,
        @Path("id") inviteeId: String,
        @Body request: EditVisitorRequest
    ): APIResponse

    @DELETE("invitees/{id}")
    suspend fun deleteVisitor(
        @Header("Authorization") authorization: String,
        @Path("id") inviteeId: String
    ): APIResponse
}
