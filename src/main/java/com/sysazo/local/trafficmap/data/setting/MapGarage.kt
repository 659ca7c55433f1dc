/*
 * Selectable map vehicle markers, each with an id, a title, a preview image, file names for the
 * normal and grayed-out marker, and a 3D flag.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.DrawableResources
import app.resources.StringIds

enum class MapGarage(
    val id: Int,
    @StringRes val title: Int,
    @DrawableRes val image: Int,
    val fileName: String,
    val grayoutFileName: String,
    val is3D: Boolean
) {
    ARROW_RED(
        id = 10,
        title = StringIds.garage_car_arrow_red,
        image = DrawableResources.garage_car_arrow_red,
        fileName = "car_arrow_red",
        grayoutFileName = "car_arrow_no_gps",
        is3D = false
    );

    companion object {
        /**
         * ARROW_RED is the only entry, so every id, matching 10 or not, returns it.
         */
        fun findById(id: Int): MapGarage {
            return entries.find { it.id == id } ?: ARROW_RED
        }
    }
}
