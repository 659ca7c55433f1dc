package camera

import anim.AnimationSet
import app.color.UserLocation
import app.traffic.TrackingMode

/**
 * How the map follows the user: the tracking mode, the last user location, the length of the
 * tracking animations and the animation sets running for the map and for the user's marker.
 */
class TrackingState {
    @JvmField var animationDuration = 0
    @JvmField var mode: TrackingMode = TrackingMode.NONE
    @JvmField var userLocation: UserLocation = UserLocation.builder().build()
    @JvmField var mapAnimation: AnimationSet? = null
    @JvmField var userAnimation: AnimationSet? = null

    fun currentUserLocation(): UserLocation = userLocation

    fun setUserLocation(location: UserLocation) {
        userLocation = location
    }
}
