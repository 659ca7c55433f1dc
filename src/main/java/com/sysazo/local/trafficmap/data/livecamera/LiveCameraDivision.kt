/*
 * Lists live camera source divisions, each with a lowercase string key.
 */
package com.sysazo.local.trafficmap.data.livecamera

enum class LiveCameraDivision(val key: String) {
    JARTIC("jartic"),
    TOKYO_PORT("tokyo_port"),
    MOBILE_TELEVISION("mobile_television"),
    YOUTUBE("youtube"),
    ;

    companion object {
        /**
         * Recomputed on each access, joining every key with "." in declaration order, for example
         * "jartic.tokyo_port.mobile_television.youtube".
         */
        val keys: String get() =
            values().joinToString(separator = ".") { it.key }
    }
}
