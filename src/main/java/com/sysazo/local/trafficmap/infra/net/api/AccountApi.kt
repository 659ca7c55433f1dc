package com.sysazo.local.trafficmap.infra.net.api

import dq.b_2

import retrofit2.http.GET

interface AccountApi {
    /**
     * Relative path resolved against the base URL; takes no parameters.
     */
    @GET("user/statuscheck")
    fun checkAccountStatus(): b_2
}
