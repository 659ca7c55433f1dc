/*
 * Describes a local push with a title, a message, a day-of-week number, a device tag and optional
 * tag parameters.
 */
package com.sysazo.local.trafficmap.data.weekend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirstBootUserLocalPushData(val title:String, val message:String, val dayOfTheWeek:Int, val deviceTag:String, val deviceTagParams:List<DeviceTagParam>?)
