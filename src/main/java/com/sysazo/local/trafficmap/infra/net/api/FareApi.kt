/*
 * One RxJava GET for the fare table, which emits the parsed FareTableResponse or an error.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.fare.FareTableResponse


import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface FareApi {
    @GET("mocha/route/fare-table")
    fun getFareTable(): Single<FareTableResponse>
}
