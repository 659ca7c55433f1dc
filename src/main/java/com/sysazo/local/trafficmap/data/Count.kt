/*
 * Holds total, offset and limit counts, each defaulting to Int.MAX_VALUE when not given.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Count(var total: Int = Int.MAX_VALUE,
                 val offset: Int = Int.MAX_VALUE,
                 val limit: Int = Int.MAX_VALUE)
