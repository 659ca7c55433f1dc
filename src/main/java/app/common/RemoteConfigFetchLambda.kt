package app.common

class RemoteConfigFetchLambda(private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig): (Void?) -> Unit {
    /**
     * Publishes true only after activate() on the config returns.
     */
    override fun invoke(p1: Void?) {
        // success
        remoteConfig.activate()
        RemoteConfigValues.fetchedRemoteConfigPublishSubject.onNext(true)
    }
}
