/*
 * Marks an interchange on the map by its path code, its center point and an optional area tag and
 * area code.
 */
package com.sysazo.local.trafficmap.data.trafficmap.route

data class IcPin(val pathCode: String,
                 val areaTag: String?,
                 val cx: Int, // 中心点X
                 val cy: Int, // 中心点Y
                 val areaCode: String?)
