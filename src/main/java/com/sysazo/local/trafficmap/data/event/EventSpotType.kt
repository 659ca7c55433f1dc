/*
 * Maps a provider ID to an event spot kind, returning null when no constant lists that ID.
 */
package com.sysazo.local.trafficmap.data.event

enum class EventSpotType(val provIds: List<String>) {
    FIRE_WORK(listOf("90012", "02069")),
    FESTIVAL(listOf("90013"));

    companion object {
        fun findTypeByProvId(provId: String): EventSpotType? {
            return values().find { it.provIds.contains(provId) }
        }
    }
}
