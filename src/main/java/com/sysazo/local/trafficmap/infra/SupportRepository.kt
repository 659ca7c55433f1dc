/*
 * Exposes SupportApi's FAQ and support URL requests as properties, and each read of either
 * property calls the API method again.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse
import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import io.reactivex.rxjava3.core.Single

class SupportRepository(private val api: SupportApi) {
    val faqUrl: Single<SupportUrlsResponse>
        get() = api.getFaqUrl()

    val supportUrl: Single<SupportUrlsResponse>
        get() = api.getSupportUrl()
}
