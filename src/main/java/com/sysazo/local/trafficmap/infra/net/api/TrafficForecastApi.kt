package com.sysazo.local.trafficmap.infra.net.api

import dq.v_2

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming

interface TrafficForecastApi {
    @Streaming
    @GET("trafficjam/forecast")
    fun downloadForecastFile(): v_2<ResponseBody>
}
