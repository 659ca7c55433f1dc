package app.common

class RemoteConfigFetchLambda(private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig): (Void?) -> Unit {
    /**
     * Publishes true only once the config's activate() task has completed.
     */
    override fun invoke(result: Void?) {
        // success
        remoteConfig.activate().addOnCompleteListener {
            RemoteConfigValues.fetchedRemoteConfigPublishSubject.onNext(true)
        }
    }
}
