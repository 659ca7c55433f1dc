package trafficmap.startup

/**
 * What TrafficMapStartupViewModel asks of the launcher activity once its start-up checks end.
 * Exactly one of them is called per check.
 */
interface StartupCallbacks {

    /** The running version is older than the forced-update version the server sent. */
    fun showUpdateDialog()

    /** Neither the welcome page nor the first introduction has been shown yet. */
    fun showWelcomePage()

    /** Start-up is done: the root screen follows. */
    fun navigateToRoot()
}
