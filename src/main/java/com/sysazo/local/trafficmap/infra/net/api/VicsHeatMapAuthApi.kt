/*
 * Declares one Retrofit GET that returns the heat map authentication info as an RxJava Single.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.vicsheatmapauth.VicsHeatMapAuthInfo


import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface VicsHeatMapAuthApi {

    @GET("trafficjam/heatmap/auth")
    fun fetchVicsHeatMapAuthKey(): Single<VicsHeatMapAuthInfo>
}
