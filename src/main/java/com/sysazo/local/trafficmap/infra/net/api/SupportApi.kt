package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse

import dq.v_2

import retrofit2.http.GET

interface SupportApi {
    /**
     * Both endpoints return the same SupportUrlsResponse shape.
     */
    @GET("faq/support/top")
    fun getFaqUrl(): v_2<SupportUrlsResponse>

    @GET("faq/support/support")
    fun getSupportUrl(): v_2<SupportUrlsResponse>
}
