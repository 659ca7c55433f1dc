/*
 * An icon draw item: path code, code and name strings plus integer cx and cy.
 */
package com.sysazo.local.trafficmap.data.trafficmap.shape

class TrafficMapDrawIcon(
        val pathCode: String,
        val code: String,
        val name: String,
        val cx: Int,
        val cy: Int
) : TrafficMapDraw()
