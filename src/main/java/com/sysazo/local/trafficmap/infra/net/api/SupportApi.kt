/*
 * Two RxJava GETs, to faq/support/top and faq/support/support, both decoded into
 * SupportUrlsResponse.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse


import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface SupportApi {
    @GET("faq/support/top")
    fun getFaqUrl(): Single<SupportUrlsResponse>

    @GET("faq/support/support")
    fun getSupportUrl(): Single<SupportUrlsResponse>
}
