/*
 * Singleton spot labels whose name text is loaded from their string resource by init.
 */
package com.sysazo.local.trafficmap.data.route

import android.content.Context
import app.resources.StringIds

sealed class RouteSpotName(
    val resId: Int
) {

    /**
     * Throws if read before init has run.
     */
    lateinit var name: String

    fun init(context: Context) {
        name = context.resources.getString(resId)
    }

    object Current : RouteSpotName(StringIds.current_spot)

    object Unknown : RouteSpotName(StringIds.unknown_spot)
}
