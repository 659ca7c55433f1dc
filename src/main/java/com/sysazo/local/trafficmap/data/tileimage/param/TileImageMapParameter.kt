/*
 * Holds the fixed settings of one tiled map image set together with the mutable last-view state
 * (scale, zoom and centre) so a view can be restored. The class is Serializable so it can be
 * passed around or stored whole. Construction resets the last-view state to the defaults.
 * setMapPoint does the same but centres on a given point. Both convert raw coordinates into
 * matched-tile pixels through tileSizeDensity.
 */
package com.sysazo.local.trafficmap.data.tileimage.param

import android.graphics.Color
import android.graphics.Point
import java.io.Serializable

open class TileImageMapParameter(val mapId: Int,
                            val mapName: String,
                            val realTileSize: Int,
                            val matchedTileSize: Int,
                            val minScale: Int,
                            val maxScale: Int,
                            val defaultScale: Int,
                            val defaultZoom: Int,
                            val standardScale: Int,
                            val standardZoom: Int,
                            val baseX: Int,
                            val baseY: Int,
                            val tileImageName: String,
                            val tileImageParentDirPath: String,
                            val rowNum: Int,
                            val colNum: Int
                            ) : Serializable {

    var tileImageZipFileName: String? = null
    var emptyTileImageName: String? = null
    var bgColor = Color.WHITE
    var isAssets = false
    var lastScale: Int = 0
    var lastZoom: Int = 0
    var lastCenterX: Int = 0
    var lastCenterY: Int = 0
    var emptyTileColor: Int = Color.WHITE
    var layoutMargin: Int = 0
    var isUseLastState: Boolean = false
    var grayScaleCacheDirName: String? = null

    /**
     * Float ratio of matched to real tile size, for example 512 / 256 = 2.0; toFloat keeps it from
     * being truncated by integer division.
     */
    val tileSizeDensity: Float
        get() = matchedTileSize.toFloat() / realTileSize

    /**
     * This block must stay below the property declarations: initializers run in order, so placed
     * earlier the `= 0` defaults would overwrite what initialLastMapInfo sets.
     */
    init {
        initialLastMapInfo()
    }

    fun initialLastMapInfo() {
        lastScale = defaultScale
        lastZoom = defaultZoom
        // Base coordinates are scaled to matched-tile pixels; with baseX 1000 and density 2.0 this
        // gives 2000, and toInt truncates any fraction toward zero.
        lastCenterX = (baseX * tileSizeDensity).toInt()
        lastCenterY = (baseY * tileSizeDensity).toInt()
    }

    /**
     * The point uses the same unscaled coordinates as baseX/baseY. Scale and zoom are also reset
     * to their defaults, not kept.
     */
    fun setMapPoint(point: Point) {
        lastScale = defaultScale
        lastZoom = defaultZoom
        lastCenterX = (point.x * tileSizeDensity).toInt()
        lastCenterY = (point.y * tileSizeDensity).toInt()
    }

    companion object {
        /**
         * Fixed serial version keeps serialized instances readable as long as this value is
         * unchanged.
         */
        private const val serialVersionUID = 1L
    }
}
