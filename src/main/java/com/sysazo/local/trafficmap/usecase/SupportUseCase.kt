package com.sysazo.local.trafficmap.usecase

import ar.a_2
import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse
import com.sysazo.local.trafficmap.infra.SupportRepository
import dq.v_2

class SupportUseCase(private val repository: SupportRepository) {
    /**
     * Uses a_2.b, unlike the a_2.c used by the traffic and heat-map calls; the trailing string is
     * a fixed text passed to the helper as is.
     */
    fun getFaqUrl(): v_2<SupportUrlsResponse> = UseCaseSchedulers.attachMainThreadScheduler(
        repository.faqUrl
            .h(a_2.b),
        eq.a_2.a(),
        "repository.getFaqUrl()\n \u2026dSchedulers.mainThread())"
    )

    fun getSupportUrl(): v_2<SupportUrlsResponse> = UseCaseSchedulers.attachMainThreadScheduler(
        repository.supportUrl
            .h(a_2.b),
        eq.a_2.a(),
        "repository.getSupportUrl\u2026dSchedulers.mainThread())"
    )

}
