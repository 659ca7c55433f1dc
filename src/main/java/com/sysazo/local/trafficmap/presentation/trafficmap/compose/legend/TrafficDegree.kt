package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

/**
 * The congestion degrees that the legend colours stand for, from free-flowing to closed, each with
 * the label shown beside its colour.
 */
enum class TrafficDegree(val label: String) {
    FREE("順調"),
    SLOW("低速"),
    CROWD("混雑"),
    STOCK("渋滞"),
    CLOSURE("通行止め"),
}
