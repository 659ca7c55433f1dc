/*
 * Maps the course keys found in JSON to course types, with NO_MEMBER as the fallback.
 */
package com.sysazo.local.trafficmap.data.member

/** 会員コースタイプ */
enum class CourseType(
    val jsonKey: String
) {

    /** PROコース */
    PRO("TRAFFIC_PRO"),

    /** データ管理コース */
    DATA_MANAGE("DATA_MANAGE"),

    /** 無料会員 */
    NO_MEMBER("");

    companion object {
        fun find(targetKey: String): CourseType {
            // Any key that matches no jsonKey, including an empty one, yields NO_MEMBER rather
            // than null.
            return values().find { it.jsonKey == targetKey } ?: NO_MEMBER
        }
    }
}
