package com.sysazo.local.trafficmap.data.traffic

/**
 * 並び順
 *
 * @param param 渋滞／規制情報取得時に要求する並び順のパラメータ
 */
enum class TrafficListSortType(val param: String) {

    /**
     * キロポスト順
     */
    KILO_POST("kilo_post"),

    /**
     * 渋滞を上から
     */
    CONGESTION("congestion"),

    /**
     * 現在地から近い順
     */
    NEAR("near"),
}
