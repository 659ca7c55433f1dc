package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.vicsheatmapauth.VicsHeatMapAuthInfo
import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class VicsHeatMapAuthUseCase(private val repository: VicsHeatMapAuthRepository) {
    /**
     * Built the same way as the other single-result calls: subscribed on Schedulers.io() and
     * observed on the Android main thread.
     */
    fun fetchVicsHeatMapAuthKey(): Single<VicsHeatMapAuthInfo> =
        repository.fetchVicsHeatMapAuthKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

}
