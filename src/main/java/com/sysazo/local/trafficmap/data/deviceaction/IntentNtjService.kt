/*
 * Resolves a service ID to its entry, or to null when no exact match exists.
 */
package com.sysazo.local.trafficmap.data.deviceaction

/**
 * Intentで指定されるサービスのID
 *
 */
enum class IntentNtjService(val id: String) {
    TOTAL("total");

    companion object {

        /** IDから情報を取得する */
        infix fun findById(targetId: String) = values().firstOrNull { it.id == targetId }
    }
}
