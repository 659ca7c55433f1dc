package com.sysazo.local.trafficmap.data.traffic

/**
 * 渋滞／規制情報取得タイプ
 *
 * @param param 渋滞／規制情報取得時に要求するパラメータ
 */
enum class TrafficListInfoType(val param: String) {

    /**
     * 渋滞情報
     */
    CONGESTION("congestion"),

    /**
     * 規制情報
     */
    REGULATION("regulation"),
}
