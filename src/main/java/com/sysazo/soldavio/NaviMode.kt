/*
 * Defines the two navigation modes, each with a fixed integer value.
 */
package com.sysazo.soldavio

enum class NaviMode(@JvmField val value: Int) {

    // 地図表示モード
    MAP(1),
    // 現在地追従モード
    TRACKING(2);

    companion object
}
