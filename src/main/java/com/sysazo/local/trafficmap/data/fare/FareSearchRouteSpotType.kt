/*
 * Marks a route spot as start or goal, each carrying a numeric id.
 */
package com.sysazo.local.trafficmap.data.fare

enum class FareSearchRouteSpotType(val id: Int) {
    START(0),
    GOAL(1),
}
