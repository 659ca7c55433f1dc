/*
 * RxJava GET to gettingstarted; a null isForceRegist drops the parameter, and otherwise it is sent
 * as true or false.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation


import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface StartupApi {
    @GET("gettingstarted")
    fun gettingStarted(@Query("isForceRegist") isForceRegist: Boolean?): Single<StartupInformation>
}
