/*
 * Names the three kinds of traffic information search.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

/**
 * 交通情報検索タイプ
 */
enum class TrafficInfoSearchType {
    PROVE_REAL_TIME,

    VICS_ONLY_TARGET_TIME,

    VICS_ALL_TIME
}
