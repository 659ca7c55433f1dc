package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.fare.FareTableResponse

import dq.v_2

import retrofit2.http.GET

interface FareApi {
    /**
     * Fetches the whole fare table; takes no parameters.
     */
    @GET("mocha/route/fare-table")
    fun getFareTable(): v_2<FareTableResponse>
}
