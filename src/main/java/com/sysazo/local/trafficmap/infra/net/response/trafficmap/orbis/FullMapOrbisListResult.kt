/*
 * Holds the parsed content response as seven nullable TrafficMapOrbis lists, one per region name,
 * and toMap regroups them by those names.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.orbis

import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.squareup.moshi.JsonClass

/**
 * コンテンツレスポンスパース専用。
 */
@Deprecated(message = "コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class FullMapOrbisListResult(
    val zenkoku: List<TrafficMapOrbis>?,
    val shutoko: List<TrafficMapOrbis>?,
    val nagoya: List<TrafficMapOrbis>?,
    val hanshin: List<TrafficMapOrbis>?,
    val hiroshima: List<TrafficMapOrbis>?,
    val kitakyushu: List<TrafficMapOrbis>?,
    val fukuoka: List<TrafficMapOrbis>?,
) {
    /**
     * Every key is put even when its list is null, so the map always has seven entries, and a
     * hashMapOf result keeps no key order.
     */
    fun toMap(): Map<String, List<TrafficMapOrbis>?> = hashMapOf<String, List<TrafficMapOrbis>?>().apply {
        put("zenkoku", zenkoku)
        put("shutoko", shutoko)
        put("nagoya", nagoya)
        put("hanshin", hanshin)
        put("hiroshima", hiroshima)
        put("fukuoka", fukuoka)
        put("kitakyushu", kitakyushu)
    }
}
