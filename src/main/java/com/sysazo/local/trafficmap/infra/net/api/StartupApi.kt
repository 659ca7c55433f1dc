package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation

import dq.v_2

import retrofit2.http.GET
import retrofit2.http.Query

interface StartupApi {
    /**
     * A null isForceRegist leaves the parameter out.
     */
    @GET("gettingstarted")
    fun gettingStarted(@Query("isForceRegist") isForceRegist: Boolean?): v_2<StartupInformation>
}
