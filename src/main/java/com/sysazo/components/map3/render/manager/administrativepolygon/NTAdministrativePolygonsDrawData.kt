/*
 * Bundles polygon data from the ndk gl package with a color and a separate
 * NTAdministrativeLineStyle, so polygons and their lines keep distinct colors.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon

import app.color.FloatColor
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvAdministrativePolygonsData

data class NTAdministrativePolygonsDrawData(
    val polygonsData: NTNvAdministrativePolygonsData,
    val color: FloatColor,
    val lineStyle: NTAdministrativeLineStyle
)
