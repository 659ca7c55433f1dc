package com.sysazo.local.trafficmap.data.traffic

/**
 * 道路タイプ
 *
 * @param param 渋滞／規制情報取得時に要求する道路のパラメータ
 */
enum class TrafficListRoadType(val param: String) {

    /**
     * 高速道路
     */
    HIGHWAY("highway"),

    /**
     * 一般道
     */
    LOCAL("local"),
}
