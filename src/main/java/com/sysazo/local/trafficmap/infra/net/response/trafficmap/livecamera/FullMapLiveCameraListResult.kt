/*
 * Holds the live-camera lists of seven areas as parsed from one response, each list nullable.
 * toMap turns them into a lookup keyed by each property's name.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.livecamera

import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.squareup.moshi.JsonClass
import java.util.HashMap

/**
 * 全域ライブカメラ一覧APIレスポンス
 * コンテンツレスポンスパース専用。アプリでは使用禁止です。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class FullMapLiveCameraListResult(
    /** 全国 */
    val zenkoku: List<TrafficMapLiveCamera>?,
    /** 首都高 */
    val shutoko: List<TrafficMapLiveCamera>?,
    /** 名古屋 */
    val nagoya: List<TrafficMapLiveCamera>?,
    /** 阪神高速 */
    val hanshin: List<TrafficMapLiveCamera>?,
    /** 広島 */
    val hiroshima: List<TrafficMapLiveCamera>?,
    /** 北九州 */
    val kitakyushu: List<TrafficMapLiveCamera>?,
    /** 福岡 */
    val fukuoka: List<TrafficMapLiveCamera>?,
) {

    /** マップに変換 */
    fun toMap(): Map<String, List<TrafficMapLiveCamera>?> {
        // Keys match the property names; a null list is still stored under its key, and HashMap
        // iteration order does not follow these puts.
        return HashMap<String, List<TrafficMapLiveCamera>?>().apply {
            put("zenkoku", zenkoku)
            put("shutoko", shutoko)
            put("nagoya", nagoya)
            put("hanshin", hanshin)
            put("hiroshima", hiroshima)
            put("fukuoka", fukuoka)
            put("kitakyushu", kitakyushu)
        }
    }
}
