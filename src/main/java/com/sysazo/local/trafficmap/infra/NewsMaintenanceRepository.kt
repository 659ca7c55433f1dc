package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.newsmainte.NewsMaintenanceResponse
import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import dq.v_2

/**
 * Thin pass-through to the API; nothing here caches the response.
 */
class NewsMaintenanceRepository(
    private val api: NewsMaintenanceApi
) {
    fun getNewsMaintenanceProperty(): v_2<NewsMaintenanceResponse> {
        return api.getNewsMaintenanceProperty()
    }
}
