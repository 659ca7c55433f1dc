/*
 * Reacts to a location settings response by requesting fine and coarse location permissions and
 * passing the outcome to onResult through an AnimationUpdateListener. The response value itself is
 * never read; the class exists to be passed where a function taking that response is expected.
 */
package app.root

import android.Manifest
import com.google.android.gms.location.LocationSettingsResponse
import com.sysazo.local.trafficmap.activity.root.RootActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class LocationSettingsHandler(
    private val activity: RootActivity,
    private val onResult: (FunctionMapper) -> Unit
) : (LocationSettingsResponse) -> Unit {

    override fun invoke(result: LocationSettingsResponse) {
        // Request location permissions, observed on the main thread and subscribed on a background scheduler
        val permissionRequest = pp.d_2(activity)
            .b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // The listener is built once per response and receives every emitted permission result.
        val resultHandler = AnimationUpdateListener(activity, onResult)
        // The subscription joins the activity's disposables so it is disposed with them; errors go
        // to RxJava's missing-error handler.
        activity.disposables.add(permissionRequest.subscribe({ resultHandler(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    }
}
