package app.root

/**
 * The location state that the map screens' permission check reports: fine location (with or
 * without coarse), coarse only, neither, or the device's location settings turned down.
 */
enum class LocationPermissionResult {
    ACCURATE_LOCATION,
    APPROXIMATE_LOCATION,
    ALL_DENIED,
    GPS_SETTING_DENIED,
}
