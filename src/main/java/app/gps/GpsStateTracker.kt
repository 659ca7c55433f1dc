package app.gps

/**
 * Whether the car position comes from GPS, as MapController.onPositionUpdated keeps it fix by fix:
 * a fix from another provider resets it, and the first GPS fix after that starts it at NORMAL.
 */
class GpsStateTracker {

    enum class State { NORMAL }

    /** null while the position is not from GPS. */
    var state: State? = null

    /** Whether the last fix came from GPS. */
    var isGps = false

    fun reset() {
        state = null
    }

    /** Applies the last fix: a GPS fix keeps its state (NORMAL when none yet), any other has none. */
    fun update() {
        state = if (isGps) state ?: State.NORMAL else null
    }
}
