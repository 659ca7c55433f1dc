package camera

import app.color.BoundingBox
import app.map.TileCamera
import com.sysazo.components.common.location.NTGeoLocation

/**
 * The camera settings that MapViewController works through: the tile camera, the zoom table
 * (zoom index to tile zoom level) with the usable index range, the tilt limit, the area the centre
 * may move in, and the centre offset (a ratio in percent of half the client size, plus a start
 * offset in pixels).
 */
class CameraState {
    lateinit var camera: TileCamera
    var zoomLevels: ZoomLevels? = null
    var locationRangeList: List<BoundingBox> = emptyList()
    var locationRange: BoundingBox? = null
    var offsetRatioX = 0f
    var offsetRatioY = 0f
    var offsetStartX = 0f
    var offsetStartY = 0f
    var zoomTable: FloatArray = DEFAULT_ZOOM_TABLE
    var minIndex = 0
    var maxIndex = DEFAULT_ZOOM_TABLE.size - 1
    var maxTilt = 0f
    var clearScrollOffset = false

    fun applyHorizontalOffset() {
        camera.centerOffsetX = offsetStartX + camera.clientWidth / 2f * offsetRatioX / 100f
    }

    fun applyVerticalOffset() {
        camera.centerOffsetY = offsetStartY + camera.clientHeight / 2f * offsetRatioY / 100f
    }

    /** Moves the centre, kept inside locationRange when one is set. */
    fun setCenter(location: NTGeoLocation) {
        val range = locationRange
        if (range == null || !range.existValue()) {
            camera.location = location
            return
        }
        val min = range.minLocation
        val max = range.maxLocation
        camera.location = NTGeoLocation(
            location.latitudeMillSec.coerceIn(min.latitudeMillSec, max.latitudeMillSec),
            location.longitudeMillSec.coerceIn(min.longitudeMillSec, max.longitudeMillSec)
        )
    }

    /** Sets the tile zoom level, kept between the levels of minIndex and maxIndex. */
    fun setZoom(zoom: Float) {
        camera.tileZoomLevel = zoom.coerceIn(zoomTable[minIndex], zoomTable[maxIndex])
    }

    /** Sets the tilt, kept between 0 and maxTilt. */
    fun setTilt(tilt: Float) {
        camera.tilt = tilt.coerceIn(0f, maxTilt)
    }

    /** The tile zoom level of a (fractional) zoom index, interpolated along zoomTable. */
    fun indexToZoom(index: Float): Float {
        val i = index.coerceIn(minIndex.toFloat(), maxIndex.toFloat())
        val lower = i.toInt()
        if (lower >= maxIndex) return zoomTable[maxIndex]
        return zoomTable[lower] + (zoomTable[lower + 1] - zoomTable[lower]) * (i - lower)
    }

    /** The zoom index of the camera's tile zoom level: the inverse of indexToZoom. */
    fun currentZoom(): Float {
        val zoom = camera.currentZoom
        if (zoom <= zoomTable[minIndex]) return minIndex.toFloat()
        for (i in minIndex until maxIndex) {
            val low = zoomTable[i]
            val high = zoomTable[i + 1]
            if (zoom <= high) return if (high == low) i.toFloat() else i + (zoom - low) / (high - low)
        }
        return maxIndex.toFloat()
    }

    companion object {
        /**
         * Index i is tile zoom level i. Written out: a FloatArray(25) { ... } loop in this static
         * initializer leaves its counter unset in the bytecode that the build's compilers make.
         */
        @JvmField
        val DEFAULT_ZOOM_TABLE = floatArrayOf(
            0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 20f, 21f, 22f, 23f, 24f,
        )
    }
}
