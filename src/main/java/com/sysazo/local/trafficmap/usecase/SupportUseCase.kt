/*
 * Exposes the FAQ and support URL requests from SupportRepository as Singles whose work runs on a
 * computation thread and whose results arrive on the Android main thread.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.support.SupportUrlsResponse
import com.sysazo.local.trafficmap.infra.SupportRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SupportUseCase(private val repository: SupportRepository) {
    /**
     * Uses Schedulers.computation(), unlike the Schedulers.io() used by the traffic and heat-map
     * calls.
     */
    fun getFaqUrl(): Single<SupportUrlsResponse> = repository.faqUrl
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Scheduled the same way as getFaqUrl, so subscribers receive the result on the main thread.
     */
    fun getSupportUrl(): Single<SupportUrlsResponse> = repository.supportUrl
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

}
