package com.mindorks.kotlinFlow.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    /**
     * The system property that names the backend's base URL. Without it the app talks to the
     * stand-in backend (stubs/backend) on this machine.
     */
    const val BASE_URL_SETTING = "laplage.api.url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/api/"

    /**
     * Read anew on each use, so a changed setting takes effect on the next screen.
     */
    val apiService: ApiService
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
}
