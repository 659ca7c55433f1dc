/*
 * On a fetch failure, publishes false to subscribers of the remote config fetch stream.
 */
package app.common

import com.google.android.gms.tasks.OnFailureListener

class RemoteConfigFetchFailureListener: OnFailureListener {

    override fun onFailure(exception: Exception) {
        // failure
        RemoteConfigValues.fetchedRemoteConfigPublishSubject.onNext(false)
    }
}
