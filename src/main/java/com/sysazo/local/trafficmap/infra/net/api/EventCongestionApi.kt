/*
 * Two suspend GETs for event congestion data. The polygon call returns the raw ResponseBody for
 * the caller to parse, and the chart call sends provId and spotId and decodes
 * FireWorkSpotCongestion.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.firework.FireWorkSpotCongestion

import retrofit2.Response

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

interface EventCongestionApi {
    @GET("event/data/polygon")
    suspend fun fetchEventCongestionPolygon(): Response<ResponseBody>

    @GET("event/data/chart")
    suspend fun fetchEventCongestionChart(
        @Query("provId") provId: String,
        @Query("spotId") spotId: String
    ): Response<FireWorkSpotCongestion>
}
