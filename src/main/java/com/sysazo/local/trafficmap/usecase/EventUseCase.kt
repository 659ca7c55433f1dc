/*
 * Forwards event congestion requests to EventRepository. One request returns the congestion
 * polygon as a raw ResponseBody, and the other returns chart data for a given prefecture code and
 * spot id. Both suspend and pass the repository's CallResult through unchanged.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.firework.FireWorkSpotCongestion
import com.sysazo.local.trafficmap.infra.EventRepository
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import okhttp3.ResponseBody

class EventUseCase(private val repository: EventRepository) {

    /**
     * イベントの混雑のポリゴンデータを取得する。
     */
    suspend fun fetchEventCongestionPolygon(): CallResult<ResponseBody> {
        return repository.fetchEventCongestionPolygon()
    }

    /**
     * イベントの混雑状況のチャートデータを取得する。
     * @param provId NTコードの都道府県部分
     * @param spotId イベントが開催されるスポットのID
     */
    suspend fun fetchEventCongestionChart(provId: String, spotId: String): CallResult<FireWorkSpotCongestion> {
        return repository.fetchEventCongestionChart(provId, spotId)
    }
}
