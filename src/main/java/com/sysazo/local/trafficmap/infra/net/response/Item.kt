/*
 * Moshi-decoded wrapper for a response whose payload sits under an item field.
 */
package com.sysazo.local.trafficmap.infra.net.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T>(val item: T)
