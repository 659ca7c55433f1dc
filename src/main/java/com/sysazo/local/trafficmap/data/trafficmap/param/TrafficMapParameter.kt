/*
 * Builds the tile-map settings for one traffic-map area by passing values from the area config and
 * fixed constants up to the tile-image parameter base class. The tile size is scaled from the
 * screen density, and the start zoom is chosen by the area tag.
 */
package com.sysazo.local.trafficmap.data.trafficmap.param

import com.sysazo.local.trafficmap.data.tileimage.param.TileImageMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapAreaConfig

/**
 * imagePath is the parent directory for the tiles, while the tile image name itself comes from
 * areaConfig.imagePath; the two paths are separate values.
 */
class TrafficMapParameter(density: Float,
                          imagePath: String,
                          val areaConfig: TrafficMapAreaConfig) :
        TileImageMapParameter(
                mapId = areaConfig.areaId,
                mapName = areaConfig.areaName,
                realTileSize = REAL_TILE_SIZE,
                matchedTileSize = getMatchedTileSize(density),
                minScale = areaConfig.scaleMin,
                maxScale = areaConfig.scaleMax,
                standardScale = STANDARD_SCALE,
                standardZoom = STANDARD_ZOOM,
                defaultScale = DEFAULT_SCALE,
                defaultZoom = smallAreaZoom(areaConfig.areaTag),
                baseX = areaConfig.baseX,
                baseY = areaConfig.baseY,
                tileImageName = areaConfig.imagePath,
                tileImageParentDirPath = imagePath,
                rowNum = areaConfig.row,
                colNum = areaConfig.col,
        ) {

    companion object {
        private const val REAL_TILE_SIZE = 256
        /**
         * Tile size is density / 1.5 * 256, truncated, with a floor of 256: density 3.0 gives 512,
         * density 2.0 gives 341, and densities 1.5 and 1.0 give 256.
         */
        private const val MAP_STANDARD_DENSITY = 1.5f

        private const val STANDARD_SCALE = 0
        private const val DEFAULT_SCALE = 0

        private const val STANDARD_ZOOM = 100
        private const val DEFAULT_ZOOM = 50
        private const val SMALL_AREA_DEFAULT_ZOOM = 60

        const val TAG_ZENKOKU = "zenkoku"
        const val TAG_SHUTOKO = "shutoko"
        const val TAG_HANSHIN = "hanshin"

        /**
         * 密度に合わせたタイルサイズ（最小は REAL_TILE_SIZE）
         */
        fun getMatchedTileSize(density: Float): Int =
                (density / MAP_STANDARD_DENSITY * REAL_TILE_SIZE)
                        .takeIf { it > REAL_TILE_SIZE }?.toInt() ?: REAL_TILE_SIZE

        /**
         * 全国広域・首都高・阪神高速は50%、それ以外は60%で起動
         */
        private fun smallAreaZoom(areaTag: String): Int =
                when (areaTag) {
                    // The tag is matched by exact string equality, so a tag that differs in case
                    // falls to the 60 branch.
                    TAG_ZENKOKU,
                    TAG_SHUTOKO,
                    TAG_HANSHIN -> DEFAULT_ZOOM
                    else -> SMALL_AREA_DEFAULT_ZOOM
                }
    }

    /**
     * This is read from areaConfig on each access and is true only for the zenkoku tag.
     */
    val isWholeArea: Boolean
        get() = areaConfig.areaTag == TAG_ZENKOKU
}
