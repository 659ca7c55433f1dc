/*
 * Retrofit interface for the traffic text, live camera and patrol listings under mocha/traffic,
 * with each result wrapped in a ContentsResponse of the item type. Kotlin parameter names stay
 * local: the @Query value is what goes on the wire. A null argument for a nullable parameter drops
 * that parameter.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.ContentsResponse
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.data.regulation.RegulationAreaData
import com.sysazo.local.trafficmap.data.regulation.RegulationInfoData
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoad
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo


import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

/**
 * Every call returns a Single instead of suspending; paths are relative to the base URL.
 */
interface TrafficApi {
    @GET("mocha/traffic/area/tree")
    fun searchTrafficTextTree(
        @Query("road-type") roadType: String,
        @Query("level") level: String
    ): Single<ContentsResponse<TrafficTextArea>>

    /**
     * sort=road_name is fixed in the path, and Retrofit appends the road-type, min-jam and area
     * parameters after it.
     */
    @GET("mocha/traffic/count/road?sort=road_name")
    fun searchTrafficTextRoad(
        @Query("road-type") roadType: String,
        @Query("min-jam") minJam: Int,
        @Query("area") area: String
    ): Single<ContentsResponse<TrafficTextRoad>>

    /**
     * infoType is the only nullable parameter here, and it is left out of the URL when null.
     */
    @GET("mocha/traffic/list")
    fun searchTrafficTextRoadInfo(
        @Query("offset") offset: Int,
        @Query("road-type") roadType: String,
        @Query("min-jam") minJam: Int,
        @Query("area") area: String,
        @Query("sort") sort: String,
        @Query("info-type") infoType: String?,
        @Query("road-name") roadName: String
    ): Single<ContentsResponse<TrafficTextRoadInfo>>

    /**
     * This method is overloaded with the next one on the same path. This one queries by coord and
     * radius, the other by area and road-type, and their different parameter counts keep calls
     * unambiguous.
     */
    @GET("mocha/traffic/livecam/list")
    fun searchLiveCameraSpotList(
        @Query("coord") coord: String,
        @Query("offset") offset: Int,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("radius") radius: Int
    ): Single<ContentsResponse<LiveCameraSpotData>>

    @GET("mocha/traffic/livecam/list")
    fun searchLiveCameraSpotList(
        @Query("offset") offset: Int,
        @Query("area") area: String,
        @Query("road-type") roadType: String,
        @Query("sort") sort: String,
        @Query("lang") lang: String,
        @Query("division") division: String
    ): Single<ContentsResponse<LiveCameraSpotData>>

    /**
     * Uses the same path as TrafficLiveCameraApi.fetchLiveCamera, but returns a Single of
     * ContentsResponse instead of a suspending Response of Items.
     */
    @GET("mocha/traffic/livecam")
    fun searchLiveCameraDetail(
        @Query("id") id: String,
        @Query("lang") lang: String,
        @Query("term") term: Int
    ): Single<ContentsResponse<LiveCameraSpotData>>


    @GET("mocha/traffic/livecam/count/area")
    fun searchLiveCameraArea(
        @Query("level") level: String,
        @Query("road-type") roadType: String,
        @Query("min-count") minCount: String,
        @Query("lang") lang: String,
        @Query("division") division: String
    ): Single<ContentsResponse<LiveCameraAreaData>>

    @GET("mocha/traffic/patrol/count/address")
    fun searchRegulationCount(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("min-count") minCount: String
    ): Single<ContentsResponse<RegulationAreaData>>


    /**
     * The Kotlin names differ from the wire names: addressCode is sent as address, and dateFrom is
     * sent as date.
     */
    @GET("mocha/traffic/patrol/list")
    fun searchRegulationInfo(
        @Query("address") addressCode: String,
        @Query("date") dateFrom: String
    ): Single<ContentsResponse<RegulationInfoData>>
}
