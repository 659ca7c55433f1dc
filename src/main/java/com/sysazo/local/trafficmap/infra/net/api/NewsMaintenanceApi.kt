/*
 * RxJava GET whose type=10 query is fixed in the path, so every call sends it unchanged.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.newsmainte.NewsMaintenanceResponse


import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface NewsMaintenanceApi {
    @GET("article/setting?type=10")
    fun getNewsMaintenanceProperty(): Single<NewsMaintenanceResponse>
}
