/*
 * Removes every occurrence of a fixed path prefix from an ad unit id.
 */
package app.common

fun removeAdUnitPrefix(unitId: String): String =
    unitId.replace("/YOUR_AD_MANAGER_NETWORK_CODE/android_traffic_jam_", "")
