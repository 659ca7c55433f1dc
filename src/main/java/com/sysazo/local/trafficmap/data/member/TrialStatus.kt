/*
 * Maps the trial-status codes "0", "1" and "2" to states, and find treats any unrecognized code as
 * USED.
 */
package com.sysazo.local.trafficmap.data.member

enum class TrialStatus(val jsonValue: String) {
    UNUSED("0"),
    IN_USE("1"),
    USED("2");

    companion object {
        fun find(targetKey: String): TrialStatus = values().find { it.jsonValue == targetKey } ?: USED
    }
}
