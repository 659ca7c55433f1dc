package com.sysazo.components.map3.render.manager.palette.type

/**
 * Class to store palette symbol paint.
 *
 * @property isVisible true if the symbol is visible
 *
 */
data class NTPaletteSymbolPaint(
        var isVisible: Boolean = true
)
