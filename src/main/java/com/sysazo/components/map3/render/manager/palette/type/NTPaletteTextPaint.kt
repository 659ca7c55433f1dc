package com.sysazo.components.map3.render.manager.palette.type

/**
 * Class to store palette text paint.
 *
 * @property isVisible true if text is visible
 *
 */
data class NTPaletteTextPaint(
        var isVisible: Boolean = true
)
