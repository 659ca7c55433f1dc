/*
 * @Streaming hands back the body unbuffered, so the caller reads the download from the stream and
 * must close the ResponseBody.
 */
package com.sysazo.local.trafficmap.infra.net.api


import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import io.reactivex.rxjava3.core.Single

interface TrafficForecastApi {
    @Streaming
    @GET("trafficjam/forecast")
    fun downloadForecastFile(): Single<ResponseBody>
}
