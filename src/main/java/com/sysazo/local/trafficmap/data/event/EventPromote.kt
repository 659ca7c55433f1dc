/*
 * Holds nullable text, colour and URL fields for one event promotion.
 */
package com.sysazo.local.trafficmap.data.event

data class EventPromote(
    val title: String?,
    val body: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val imageUrl: String?,
    val actionUrl: String?
)
