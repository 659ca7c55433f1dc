package app.common

class RemoteConfigFetchLambda(private val remoteConfig: ih.i_2): (Void?) -> Unit {
    /**
     * Publishes true only after a() on the config returns.
     */
    override fun invoke(p1: Void?) {
        // success
        remoteConfig.a()
        RemoteConfigValues.fetchedRemoteConfigPublishSubject.c(true)
    }
}
