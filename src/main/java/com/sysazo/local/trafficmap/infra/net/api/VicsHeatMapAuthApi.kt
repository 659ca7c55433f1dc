package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.vicsheatmapauth.VicsHeatMapAuthInfo

import dq.v_2

import retrofit2.http.GET

interface VicsHeatMapAuthApi {

    /**
     * Sends no query parameters. The response is parsed into VicsHeatMapAuthInfo.
     */
    @GET("trafficjam/heatmap/auth")
    fun fetchVicsHeatMapAuthKey(): v_2<VicsHeatMapAuthInfo>
}
