/*
 * Pairs each traffic issue type from the guidance component with a display string resource and
 * turns a raw integer issue code back into an entry. findByIssue scans in declaration order and
 * falls back to NONE. Unlike the regulation mapping, NONE here is declared first and has its own
 * string.
 */
package com.sysazo.local.trafficmap.data.trafficmap.trafficalert

import com.sysazo.components.routesearch.guidance.TrafficIssue
import app.resources.StringIds

enum class TrafficRegulationIssueGuideType(
    val type: TrafficIssue.IssueType,
    val textRes: Int
) {

    NONE(TrafficIssue.IssueType.NONE, StringIds.traffic_regulation_issue_none),
    ACCIDENT(TrafficIssue.IssueType.ACCIDENT, StringIds.traffic_regulation_issue_accident),
    FIRE(TrafficIssue.IssueType.FIRE, StringIds.traffic_regulation_issue_fire),
    DISABLED_CAR(TrafficIssue.IssueType.DISABLED_CAR, StringIds.traffic_regulation_issue_disable_car),
    OBSTACLE(TrafficIssue.IssueType.OBSTACLE, StringIds.traffic_regulation_issue_obstacle),
    CONSTRUCTION(TrafficIssue.IssueType.CONSTRUCTION, StringIds.traffic_regulation_issue_construction),
    WORK(TrafficIssue.IssueType.WORK, StringIds.traffic_regulation_issue_work),
    EVENT(TrafficIssue.IssueType.EVENT, StringIds.traffic_regulation_issue_event),
    WEATHER(TrafficIssue.IssueType.WEATHER, StringIds.traffic_regulation_issue_weather),
    DISASTER(TrafficIssue.IssueType.DISASTER, StringIds.traffic_regulation_issue_disaster),
    EARTHQUAKE(TrafficIssue.IssueType.EARTHQUAKE, StringIds.traffic_regulation_issue_earthquake);

    companion object {
        // Falls back to NONE when the issue is null or unknown.
        fun findByIssue(type: Int?): TrafficRegulationIssueGuideType {
            // Because NONE comes first, an incoming code equal to NONE's own code matches it
            // directly rather than through the fallback. The result is the same entry either way.
            return values().firstOrNull { it.type.code == type } ?: NONE
        }
    }

}
