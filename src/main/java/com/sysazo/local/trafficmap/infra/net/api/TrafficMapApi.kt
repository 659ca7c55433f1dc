/*
 * Declares the Retrofit endpoints for the traffic map: live camera and Orbis lists, current
 * position and nearby interchange, SAPA info, traffic text lists, regulation accidents, area
 * lookup, state and transit time timelines, and image downloads. Several endpoints exist twice,
 * once returning an RxJava Single and once as a suspend call returning Response, so coroutine
 * callers can wrap them with the safeApiCall helpers. Fixed query parameters are written into the
 * path string, and Retrofit appends the @Query values after them.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapRegulationInfo
import com.sysazo.local.trafficmap.data.trafficmap.transttime.IcTransitTimes
import com.sysazo.local.trafficmap.infra.net.response.Items
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.area.TrafficMapAreaInfoResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.current.TrafficMapCurrentResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.ic.TrafficMapNearIcResponse
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.list.TrafficInfoResponse
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.livecamera.FullMapLiveCameraListResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.orbis.FullMapOrbisListResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.sapa.SapaInfoResponse
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.state.TrafficMapStateResponse


import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import io.reactivex.rxjava3.core.Single

/**
 * Paths are relative to the Retrofit base URL. Suspend methods return the body or a Response
 * directly; the others return a Single.
 */
interface TrafficMapApi {

    @GET("map/livecamera/get")
    fun getLiveCamera(): Single<FullMapLiveCameraListResult>

    @GET("map/orbis/get")
    fun getOrbis(): Single<FullMapOrbisListResult>

    /**
     * Returns the raw body, so whoever subscribes must read and close it to release the
     * connection.
     */
    @GET("map/orbis/image/get")
    fun getOrbisImage(
        @Query("id") id: Int
    ): Single<ResponseBody>

    @GET("map/myposition/get")
    fun getCurrentPosition(
        @Query("meshNo") meshNo: Long,
        @Query("linkNo") linkNo: Long
    ): Single<TrafficMapCurrentResult>

    /**
     * Because it returns the body rather than Response, a non-2xx status throws HttpException out
     * of the coroutine instead of reaching the safeApiCall helpers.
     */
    @GET("map/myposition/nearic")
    suspend fun getNearIc(
        @Query("lat") lat: Int,
        @Query("lon") lon: Int
    ): TrafficMapNearIcResponse

    /**
     * When add is null, Retrofit leaves the parameter out of the URL.
     */
    @GET("mocha/drive/sapa")
    fun getSapaInfo(
        @Query("id") id: String,
        @Query("add") add: String?,
    ): Single<SapaInfoResponse>

    /**
     * coord-unit is fixed in the path, so path-code is appended after it with an ampersand.
     */
    @GET("mocha/traffic/list?coord-unit=millisec")
    fun getTrafficTextInfoList(
        @Query("path-code") pathCode: String
    ): Single<TrafficInfoResponse>

    @GET("traffic/regulation/accident")
    suspend fun searchRegulationAccident(
        @Query("area") area: String
    ): Response<Items<TrafficMapRegulationInfo>>

    @GET("mocha/map/deformation/traffic/area")
    fun getCurrentAreaFromLatLon(
        @Query("lat") lat: Int,
        @Query("lon") lon: Int
    ): Single<TrafficMapAreaInfoResult>

    /**
     * The fixed time-range lists 21 dot-separated values, and fetchIcTransitTime uses the same
     * list, so change both together. A null baseTime is left out of the URL.
     */
    @GET("mocha/map/deformation/traffic/states?time-range=-120.-105.-90.-75.-60.-45.-30.-15.0.60.120.180.240.300.360.420.480.540.600.660.720")
    fun fetchAllTimeVicsStates(
        @Query("area") area: String,
        @Query("base-time") baseTime: String? = null
    ): Single<TrafficMapStateResponse>

    @GET("mocha/map/deformation/traffic/transit-time?time-range=-120.-105.-90.-75.-60.-45.-30.-15.0.60.120.180.240.300.360.420.480.540.600.660.720")
    suspend fun fetchIcTransitTime(
        @Query("area") area: String,
        @Query("base-time") baseTime: String?
    ): Response<IcTransitTimes>

    @GET("mocha/map/deformation/image")
    @Streaming
    fun downloadImage(
        @Query("serial") serial: String,
    ): Single<ResponseBody>

    /**
     * Same endpoint, but with a single time-range value, and base-time is required here.
     */
    @GET("mocha/map/deformation/traffic/states?time-range=0")
    fun getPredictedStates(
        @Query("area") area: String,
        @Query("base-time") baseTime: String,
    ): Single<TrafficMapStateResponse>

    /**
     * Differs from getRealTimeProveStates only in the fixed use-traffic value.
     */
    @GET("mocha/map/deformation/traffic/states?time-range=0&use-traffic=vics")
    fun getRealTimeVicsStates(
        @Query("area") area: String
    ): Single<TrafficMapStateResponse>

    @GET("mocha/map/deformation/traffic/states?time-range=0&use-traffic=probe_real")
    fun getRealTimeProveStates(
        @Query("area") area: String
    ): Single<TrafficMapStateResponse>

    /**
     * Same path as getSapaInfo, but the lookup can be by id or by icId, and whichever is null is
     * dropped from the query.
     */
    @GET("mocha/drive/sapa")
    suspend fun fetchSapaInfo(
        @Query("id") id: String?,
        @Query("ic-id") icId: String?,
        @Query("direction") direction: String,
        @Query("add") add: String?,
    ): Response<Items<SapaInfo>>

    @GET("mocha/traffic/list?coord-unit=millisec")
    suspend fun getCoroutineTrafficTextInfoList(
        @Query("path-code") pathCode: String
    ): Response<Items<TrafficInfo>>

    @GET("mocha/map/deformation/traffic/area")
    suspend fun getCurrentAreaFromLatLonCoroutine(
        @Query("lat") lat: Int,
        @Query("lon") lon: Int
    ): TrafficMapAreaInfoResult
}
