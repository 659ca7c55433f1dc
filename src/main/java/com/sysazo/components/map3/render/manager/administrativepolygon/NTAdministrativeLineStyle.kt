/*
 * Pairs a line color with a width; the administrative polygon draw data holds one of these.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon

import app.color.FloatColor

data class NTAdministrativeLineStyle(
    val color: FloatColor,
    val width: Float
)
