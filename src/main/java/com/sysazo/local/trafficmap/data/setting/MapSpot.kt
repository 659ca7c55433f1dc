/*
 * Common shape for map spot kinds: a list of tags, a name string resource and an icon drawable.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface MapSpot {
    val tags: List<String>
    @get:StringRes val nameId: Int
    @get:DrawableRes val iconId: Int
}
