/*
 * Accident spot kinds that implement MapSpot. Each also carries a separate icon for the zoomed-out
 * map, in addition to the zoomed-in iconId.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.DrawableResources
import app.resources.StringIds

enum class MapSpotAccident(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    @DrawableRes val zoomOutIconId: Int,
) : MapSpot {
    FROZEN(
        tags = listOf("accident-frozensnow"),
        nameId = StringIds.map_icon_frozen_accident,
        iconId = DrawableResources.map_icon_frozen_accident_point_zoom_in,
        zoomOutIconId = DrawableResources.map_icon_frozen_point,
    );
}
