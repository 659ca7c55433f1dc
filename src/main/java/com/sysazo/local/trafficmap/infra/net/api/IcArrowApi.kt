/*
 * Two suspend GETs under data/deformmap/node_ic that fetch the zip archive and its VERSION file as
 * a raw ResponseBody, each with its own Accept header.
 */
package com.sysazo.local.trafficmap.infra.net.api

import retrofit2.Response

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers

interface IcArrowApi {
    @Headers("Accept: application/zip")
    @GET("data/deformmap/node_ic/node_ic.zip")
    suspend fun fetchIcInOutArrowZip(): Response<ResponseBody>

    @Headers("Accept: binary/octet-stream")
    @GET("data/deformmap/node_ic/VERSION")
    suspend fun fetchVersionFile(): Response<ResponseBody>
}
