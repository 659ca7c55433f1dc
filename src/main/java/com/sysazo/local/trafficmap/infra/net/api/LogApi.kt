package com.sysazo.local.trafficmap.infra.net.api

import dq.b_2

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LogApi {
    /**
     * Each of these returns b_2 and is not suspending.
     */
    @POST("logging/remotecontroller/index/")
    fun sendRemoteControlLog(@Body body: RequestBody): b_2

    @POST("voicecontrol/countrecognition")
    fun sendRecognitionLog(@Body body: RequestBody): b_2

    /**
     * Each map entry becomes its own query parameter.
     */
    @GET("empty/log")
    fun sendEmptyLog(@QueryMap queryMap: Map<String, String>): b_2

    /**
     * isMember goes in the query string; there is no request body.
     */
    @POST("groupdrive/guidance/count")
    fun postTracking(@Query("isMember") isMember: String): b_2
}
