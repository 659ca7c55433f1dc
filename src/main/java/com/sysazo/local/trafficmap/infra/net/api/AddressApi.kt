/*
 * One suspend GET that sends coord as a query parameter and returns a Response wrapping Items of
 * Address, so HTTP errors don't throw.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.address.Address
import com.sysazo.local.trafficmap.infra.net.response.Items

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApi {
    @GET("mocha/address")
    suspend fun fetchAddress(@Query("coord") coord: String): Response<Items<Address>>
}
