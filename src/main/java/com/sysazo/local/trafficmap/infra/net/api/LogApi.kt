/*
 * Logging and tracking calls that carry no response body. Two POST a prepared RequestBody, one GET
 * carries its data in the query, and one POST sends only a query flag.
 */
package com.sysazo.local.trafficmap.infra.net.api


import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Completable

interface LogApi {
    /**
     * Each of these returns a Completable and is not suspending.
     */
    @POST("logging/remotecontroller/index/")
    fun sendRemoteControlLog(@Body body: RequestBody): Completable

    @POST("voicecontrol/countrecognition")
    fun sendRecognitionLog(@Body body: RequestBody): Completable

    /**
     * Each map entry becomes one query parameter on empty/log.
     */
    @GET("empty/log")
    fun sendEmptyLog(@QueryMap queryMap: Map<String, String>): Completable

    @POST("groupdrive/guidance/count")
    fun postTracking(@Query("isMember") isMember: String): Completable
}
