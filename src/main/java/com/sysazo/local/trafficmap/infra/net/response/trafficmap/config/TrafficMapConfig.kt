package com.sysazo.local.trafficmap.infra.net.response.trafficmap.config

import android.graphics.Color
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapAreaConfig
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapMoveArea
import app.annotation2.b_2

/**
 * Numeric fields and colors arrive as text, and convert turns them into typed values.
 */
data class TrafficMapConfig(
    @b_2("area_id") val areaId: String,
    @b_2("area_name") val areaName: String,
    @b_2("area_tag") val areaTag: String,
    @b_2("area_code") val areaCode: String,
    val row: String,
    val col: String,
    @b_2("scale_max") val scaleMax: String,
    @b_2("scale_min") val scaleMin: String,
    @b_2("base_x") val baseX: String,
    @b_2("base_y") val baseY: String,
    @b_2("base_area") val baseArea: BaseArea?,
    @b_2("data_path") val dataPath: String,
    @b_2("image_path") val imagePath: String,
    @b_2("image_zip_path") val imageZipPath: String,
    @b_2("bg_color") val bgColor: String,
    @b_2("empty_image_color") val emptyImageColor: String,
    @b_2("empty_image_path") val emptyImagePath: String? = null,
    @b_2("move_area") val moveArea: List<MoveAreaItem>? = null,
) {

    /**
     * A null moveArea becomes an empty list, so the converted config never holds null here.
     */
    private fun convertMoveArea(): List<TrafficMapMoveArea> =
        buildList {
            moveArea?.map { it.convert() }?.let { addAll(it) }
        }

    /**
     * Throws on malformed input. toInt fails on non-integer or out-of-range text such as "1.5",
     * and Color.parseColor rejects strings like "#12345". A null baseArea stays null.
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
