/*
 * Enumerates kinds of startup content, each with an integer priority; MEMBER_PROMOTE and
 * UPDATED_AGREEMENT share priority 0.
 */
package com.sysazo.local.trafficmap.data.startupdialog

enum class StartUpContentType(
    val priority: Int,
) {
    MEMBER_PROMOTE(0),
    UPDATED_AGREEMENT(0),
    OPENING_PANEL(1),
    VER_UP_INTRODUCTION(2),
    LOCATION_PERMISSION(3),
    POSITIONING_LOG_PERMISSION(4),
    ;
}
