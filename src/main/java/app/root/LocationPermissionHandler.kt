/*
 * When invoked, checks the location permissions and reports exactly one result to the callback;
 * its argument is ignored. Fine location alone decides ACCURATE_LOCATION whatever coarse says,
 * coarse alone gives APPROXIMATE_LOCATION, and neither gives ALL_DENIED.
 */
package app.root

import android.Manifest
import app.permission.PermissionChecker
import com.sysazo.local.trafficmap.activity.root.RootActivity

class LocationPermissionHandler(
    private val activity: RootActivity,
    private val callback: (LocationPermissionResult) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val permissionChecker = PermissionChecker(activity)
        val accurateLocation = permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val approximateLocation =
            permissionChecker.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        when {
            accurateLocation && approximateLocation -> callback(LocationPermissionResult.ACCURATE_LOCATION)
            // Fine without coarse still maps to ACCURATE_LOCATION, so this branch and the one
            // above give the same result.
            accurateLocation && !approximateLocation -> callback(LocationPermissionResult.ACCURATE_LOCATION)
            !accurateLocation && approximateLocation -> callback(LocationPermissionResult.APPROXIMATE_LOCATION)
            else -> callback(LocationPermissionResult.ALL_DENIED)
        }
    }
}
