/*
 * Turns an area configuration read from JSON, where numbers and colors arrive as text, into a
 * TrafficMapAreaConfig. convert() parses the numeric fields and colors, converts baseArea and each
 * move-area item with their own convert methods, and fills in the move-area list.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.config

import android.graphics.Color
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapAreaConfig
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapMoveArea
import com.google.gson.annotations.SerializedName

data class TrafficMapConfig(
    @SerializedName("area_id") val areaId: String,
    @SerializedName("area_name") val areaName: String,
    @SerializedName("area_tag") val areaTag: String,
    @SerializedName("area_code") val areaCode: String,
    val row: String,
    val col: String,
    @SerializedName("scale_max") val scaleMax: String,
    @SerializedName("scale_min") val scaleMin: String,
    @SerializedName("base_x") val baseX: String,
    @SerializedName("base_y") val baseY: String,
    @SerializedName("base_area") val baseArea: BaseArea?,
    @SerializedName("data_path") val dataPath: String,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("image_zip_path") val imageZipPath: String,
    @SerializedName("bg_color") val bgColor: String,
    @SerializedName("empty_image_color") val emptyImageColor: String,
    @SerializedName("empty_image_path") val emptyImagePath: String? = null,
    @SerializedName("move_area") val moveArea: List<MoveAreaItem>? = null,
) {

    /**
     * A null or missing move_area gives an empty list rather than null, and item order is kept.
     */
    private fun convertMoveArea(): List<TrafficMapMoveArea> =
        buildList {
            moveArea?.map { it.convert() }?.let { addAll(it) }
        }

    /**
     * Any numeric string that is not a plain integer, such as "1.5" or "", makes toInt throw
     * NumberFormatException. A color such as "#FF0000" parses, but an unrecognized color makes
     * Color.parseColor throw IllegalArgumentException. A null baseArea stays null.
     */
    fun convert(): TrafficMapAreaConfig =
        TrafficMapAreaConfig(
            areaId = areaId.toInt(),
            areaName = areaName,
            areaTag = areaTag,
            areaCode = areaCode,
            row = row.toInt(),
            col = col.toInt(),
            scaleMax = scaleMax.toInt(),
            scaleMin = scaleMin.toInt(),
            baseX = baseX.toInt(),
            baseY = baseY.toInt(),
            baseArea = baseArea?.convert(),
            dataPath = dataPath,
            imagePath = imagePath,
            imageZipPath = imageZipPath,
            bgColor = Color.parseColor(bgColor),
            emptyImageColor = Color.parseColor(emptyImageColor),
            emptyImagePath = emptyImagePath,
            moveArea = convertMoveArea(),
        )

}
