/*
 * Root of the sealed family of map draw items, icons and shapes.
 */
package com.sysazo.local.trafficmap.data.trafficmap.shape

sealed class TrafficMapDraw
