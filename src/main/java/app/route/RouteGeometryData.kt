/*
 * Pairs an integer key with line geometry and floor data, where the floor data defaults to a new
 * NTFloorData, and prints itself with a fixed prefix.
 */
package app.route

import com.sysazo.components.common.location.NTFloorData
import render.gl.LineGeometryHolder

data class RouteGeometryData(
    val key: Int,
    val geometry: LineGeometryHolder,
    val floorData: NTFloorData = NTFloorData()
) {


    override fun toString(): String {
        return "NTRouteGeometryData(key=" + this.key + ", geometry=" + this.geometry + ", floorData=" + this.floorData + ")"
    }
}
