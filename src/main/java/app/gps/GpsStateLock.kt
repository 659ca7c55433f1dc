package app.gps

/**
 * Holds the car position's GPS tracker; callers change the tracker under this object's lock.
 */
class GpsStateLock {
    @JvmField val tracker = GpsStateTracker()
}
