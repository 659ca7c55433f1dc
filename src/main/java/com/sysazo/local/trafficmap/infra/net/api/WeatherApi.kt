/*
 * Declares suspend Retrofit calls for the typhoon list and a typhoon image, both returning
 * Response so the safeApiCall helpers can wrap them.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.weather.TyphoonList
import com.sysazo.local.trafficmap.infra.net.response.Items

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {

    @GET("mocha/weather/typhoon")
    suspend fun fetchTyphoon(): Response<Items<TyphoonList>>

    /**
     * Only serial is required; format is sent as png unless the caller passes another value.
     */
    @GET("mocha/weather/typhoon/image")
    suspend fun fetchTyphoonImage(
        @Query("serial") serial: String,
        @Query("format") format: String = "png"
    ): Response<ResponseBody>
}
