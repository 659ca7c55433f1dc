/*
 * Fetches news and maintenance properties by returning the API's Single unchanged, with no caching
 * or mapping here.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.newsmainte.NewsMaintenanceResponse
import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import io.reactivex.rxjava3.core.Single

class NewsMaintenanceRepository(
    private val api: NewsMaintenanceApi
) {
    fun getNewsMaintenanceProperty(): Single<NewsMaintenanceResponse> {
        return api.getNewsMaintenanceProperty()
    }
}
