/*
 * Wraps SpotApi's spot lookup in safeApiCallList so callers get a CallResult instead of handling
 * failures themselves. fetchSapaSpot returns the whole list, while fetchSpot narrows the same call
 * to its first spot.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.spot.Spot
import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCallList

class SpotRepository(private val api: SpotApi) {

    suspend fun fetchSapaSpot(spotCode: String, add: String?): CallResult<List<Spot>> {
        return safeApiCallList {
            api.fetchSpot(id = spotCode, add = add)
        }
    }

    /**
     * 取得結果の先頭のスポットを返す。結果が空の場合はエラーを返す
     */
    suspend fun fetchSpot(spotCode: String, add: String?): CallResult<Spot> {
        val result = safeApiCallList {
            api.fetchSpot(spotCode, add)
        }
        return when (result) {
            is CallResult.Success -> {
                val spot = result.value.firstOrNull()
                if (spot != null) {
                    CallResult.Success(spot)
                } else {
                    // An empty list becomes an Error holding a bare Exception with no message, so
                    // callers see it the same way as a failed call.
                    CallResult.Error(Exception())
                }
            }
            is CallResult.Error -> result
        }
    }

}
