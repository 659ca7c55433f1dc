/*
 * One suspend GET for a live camera by id, lang and term. It returns a Response of Items, so HTTP
 * errors arrive as unsuccessful responses.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.infra.net.response.Items

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface TrafficLiveCameraApi {
    @GET("mocha/traffic/livecam")
    suspend fun fetchLiveCamera(
        @Query("id") id: String,
        @Query("lang") lang: String,
        @Query("term") term: Int
    ): Response<Items<LiveCameraSpotData>>
}
