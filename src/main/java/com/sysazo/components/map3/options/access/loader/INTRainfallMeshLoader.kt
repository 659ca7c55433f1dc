package com.sysazo.components.map3.options.access.loader

import app.traffic.ForecastRange
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestResult

/**
 * Loader for rainfall mesh main and meta data. Both cache getters return null when no result is
 * cached, and both queue methods report whether the request was accepted. isLatestMeta checks a
 * serial against the meta for one forecast range.
 */
interface INTRainfallMeshLoader {

    /**
     * 降雨メッシュの本体情報のキャッシュを取得する。
     *
     * @param param 本体情報リクエストのパラメータ
     * @return 本体情報リクエストの結果
     */
    fun getMainCacheData(param: NTRainfallMeshMainRequestParam): NTRainfallMeshMainRequestResult?

    /**
     * 降雨メッシュの本体取得リクエストをキューに積む。
     *
     * @param param 本体情報リクエストのパラメータ
     * @return キューに積めたかどうか
     */
    fun addMainRequestQueue(param: NTRainfallMeshMainRequestParam): Boolean

    /**
     * 降雨メッシュのメタ情報のキャッシュを取得する。
     *
     * @param param メタリクエストのパラメータ
     * @return メタリクエストの結果
     */
    fun getMetaCacheData(param: NTRainfallMeshMetaRequestParam): NTRainfallMeshMetaRequestResult?

    /**
     * 降雨メッシュのメタ取得リクエストをキューに積む。
     *
     * @param param メタリクエストのパラメータ
     * @return キューに積めたかどうか
     */
    fun addMetaRequestQueue(param: NTRainfallMeshMetaRequestParam): Boolean

    /**
     * メタ情報が最新であるかを返す。
     *
     * @param timeRange 予報レンジ
     * @param serial 現在のシリアル値
     * @return メタ情報が最新であるか
     */
    fun isLatestMeta(
        timeRange: ForecastRange,
        serial: String
    ): Boolean
}
