/*
 * Pairs one key string with one value string, as listed in FirstBootUserLocalPushData.
 */
package com.sysazo.local.trafficmap.data.weekend

data class DeviceTagParam(val key: String, val value: String)
