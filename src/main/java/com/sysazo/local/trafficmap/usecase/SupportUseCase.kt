package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse
import com.sysazo.local.trafficmap.infra.SupportRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SupportUseCase(private val repository: SupportRepository) {
    /**
     * Uses a_2.b, unlike the a_2.c used by the traffic and heat-map calls; the trailing string is
     * a fixed text passed to the helper as is.
     */
    fun getFaqUrl(): Single<SupportUrlsResponse> = UseCaseSchedulers.attachMainThreadScheduler(
        repository.faqUrl
            .h(Schedulers.computation()),
        AndroidSchedulers.mainThread(),
        "repository.getFaqUrl()\n \u2026dSchedulers.mainThread())"
    )

    fun getSupportUrl(): Single<SupportUrlsResponse> = UseCaseSchedulers.attachMainThreadScheduler(
        repository.supportUrl
            .h(Schedulers.computation()),
        AndroidSchedulers.mainThread(),
        "repository.getSupportUrl\u2026dSchedulers.mainThread())"
    )

}
