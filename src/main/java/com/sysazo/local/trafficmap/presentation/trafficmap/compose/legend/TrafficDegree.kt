package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

/**
 * The congestion degrees that the legend colours stand for, from free-flowing to closed. The tree
 * names no label for them (the callers name only each degree's colour), so none is given here.
 */
enum class TrafficDegree {
    FREE,
    SLOW,
    CROWD,
    STOCK,
    CLOSURE,
}
