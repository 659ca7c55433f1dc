/*
 * Holds a campaign on/off flag and an optional URL, both defaulted for JSON decoding.
 */
package com.sysazo.local.trafficmap.data.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Campaign(
    val campaignStatus: Boolean = false,
    val campaignUrl: String? = null,
)
