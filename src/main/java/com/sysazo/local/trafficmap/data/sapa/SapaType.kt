/*
 * Kinds of rest spot, each with a numeric id and a map marker drawable; UNKNOWN takes id 0.
 */
package com.sysazo.local.trafficmap.data.sapa

import androidx.annotation.DrawableRes
import app.resources.DrawableResources

enum class SapaType(
    val id: Int,
    @DrawableRes val markerResId: Int
) {
    UNKNOWN(id = 0, markerResId = DrawableResources.map_spot_sapa),
    SERVICE(id = 1, markerResId = DrawableResources.map_spot_sa),
    PARKING(id = 2, markerResId = DrawableResources.map_spot_pa);
}
