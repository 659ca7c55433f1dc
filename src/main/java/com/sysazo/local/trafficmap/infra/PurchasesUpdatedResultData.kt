/*
 * Holds a billing response code together with its purchase list, which may be null.
 */
package com.sysazo.local.trafficmap.infra

import com.android.billingclient.api.Purchase

data class PurchasesUpdatedResultData(
    val responseCode: Int,
    val purchases: List<Purchase>?,
)
