/*
 * Form-encoded POST that sends the whole mesh_link_list string as one field. It returns the
 * response type directly, so a non-2xx reply throws HttpException.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.TrafficMapRoutePathCodeResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RouteApi {
    @FormUrlEncoded
    @POST("map/pathcode/list")
    suspend fun createRoutePathCode(@Field("mesh_link_list") body: String): TrafficMapRoutePathCodeResponse
}
