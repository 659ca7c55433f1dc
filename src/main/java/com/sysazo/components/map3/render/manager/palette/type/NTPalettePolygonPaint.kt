package com.sysazo.components.map3.render.manager.palette.type

/**
 * Class to store palette polygon paint.
 *
 * @property isVisible true if the polygons are visible
 *
 */
data class NTPalettePolygonPaint(
        var isVisible: Boolean = true
)
