/*
 * Loads the resource-backed names of both RouteSpotName objects; call it before any name is read.
 */
@file:JvmName("RouteSpotNameKt")

package com.sysazo.local.trafficmap.data.route

import android.content.Context

fun routeSpotNameInit(context: Context) {
    listOf(
        RouteSpotName.Current,
        RouteSpotName.Unknown,
    ).forEach {
        it.init(context)
    }
}
