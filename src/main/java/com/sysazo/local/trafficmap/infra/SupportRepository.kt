package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse
import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import dq.v_2

class SupportRepository(private val api: SupportApi) {
    /**
     * Both getters read from the API on every access; nothing is cached here.
     */
    val faqUrl: v_2<SupportUrlsResponse>
        get() = api.faqUrl

    val supportUrl: v_2<SupportUrlsResponse>
        get() = api.supportUrl
}
