/*
 * Form-encoded POST whose map entries become form fields, while type, from, params and campaign go
 * in the URL query. It returns PurchaseData directly, so a non-2xx reply throws HttpException.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.billing.PurchaseData

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface BillingVerifyApi {
    @FormUrlEncoded
    @POST("user/account/googlepurchase")
    suspend fun verifyAsync(
        @FieldMap body: Map<String, String>,
        @Query("operationType") type: String,
        @Query("from") from: String,
        @Query("params") params: String,
        @Query("campaign") campaign: String
    ): PurchaseData
}
