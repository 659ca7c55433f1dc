/*
 * Forwards event congestion requests to EventCongestionApi, one call per method, each wrapped in
 * safeApiCall so that callers get a CallResult rather than handling the call themselves.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.firework.FireWorkSpotCongestion
import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCall
import okhttp3.ResponseBody

class EventRepository(private val api: EventCongestionApi) {
    suspend fun fetchEventCongestionChart(provId: String, spotId: String): CallResult<FireWorkSpotCongestion>
            = safeApiCall { api.fetchEventCongestionChart(provId, spotId) }

    /**
     * The polygon data comes back as a raw ResponseBody and is not decoded here.
     */
    suspend fun fetchEventCongestionPolygon(): CallResult<ResponseBody>
            = safeApiCall { api.fetchEventCongestionPolygon() }
}
