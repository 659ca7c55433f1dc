package camera

/** The whole tile zoom levels, 0 to MAX_LEVEL; indexOf gives the level a zoom value lies in. */
class ZoomLevels {
    fun indexOf(zoom: Float): Int = zoom.toInt().coerceIn(0, MAX_LEVEL)

    companion object {
        const val MAX_LEVEL = 24
    }
}
