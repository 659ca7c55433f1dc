/*
 * Suspend GET for a spot: id is sent as code, and add is left out of the URL when null.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.spot.Spot
import com.sysazo.local.trafficmap.infra.net.response.Items

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface SpotApi {
    @GET("mocha/spot")
    suspend fun fetchSpot(@Query("code") id: String, @Query("add") add: String?): Response<Items<Spot>>
}
