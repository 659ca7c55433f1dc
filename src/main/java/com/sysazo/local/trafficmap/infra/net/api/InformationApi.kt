/*
 * One suspend GET for info/banner that returns InformationBanners inside a Response, so HTTP
 * errors arrive as unsuccessful responses.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.information.InformationBanners

import retrofit2.Response

import retrofit2.http.GET

interface InformationApi {
    @GET("info/banner")
    suspend fun fetchInformationBanner(): Response<InformationBanners>
}
