/*
 * Ties a location segment to one parking stop's data and keeps its own coordinate list, which tap
 * hit-testing reads. Both setters pass the points to the base class first, then refresh locations.
 */
package app.map.parking

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.parkingstop.NTParkingStopData
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment

class ParkingStopSegment(val parkingStopData: NTParkingStopData) : NTNvLocationSegment() {

    init {
        tolerance = 1800
        reductZoomLevel = 13f
    }

    // 実際にクリック判定をする際に使う座標
    var locations: MutableList<NTGeoLocation> = mutableListOf()

    /**
     * Each integer pair is read with longitude at index 0 and latitude at index 1.
     */
    override fun setLocationIntegerList(list: List<List<Int>>) {
        super.setLocationIntegerList(list)

        locations.clear()
        list.forEach { location ->
            locations.add(NTGeoLocation(location[1], location[0]))
        }
    }

    override fun setLocationList(list: List<NTGeoLocation>) {
        super.setLocationList(list)

        // Stores a copy, so later changes to the caller's list do not reach it.
        locations = list.toMutableList()
    }

    companion object {

    }
}
