package status

/**
 * Where the app's foreground screen stands in its lifecycle, as the location handlers of the
 * traffic map see it: only RESUMED means the screen is in front.
 */
enum class AppStatus {
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
