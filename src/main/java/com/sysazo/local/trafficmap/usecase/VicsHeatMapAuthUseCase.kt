package com.sysazo.local.trafficmap.usecase

import ar.a_2
import com.sysazo.local.trafficmap.data.vicsheatmapauth.VicsHeatMapAuthInfo
import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import dq.v_2

class VicsHeatMapAuthUseCase(private val repository: VicsHeatMapAuthRepository) {
    /**
     * Built the same way as the other single-result calls: a_2.c, then attachMainThreadScheduler
     * with a fixed message string.
     */
    fun fetchVicsHeatMapAuthKey(): v_2<VicsHeatMapAuthInfo> =
        UseCaseSchedulers.attachMainThreadScheduler(
            repository.fetchVicsHeatMapAuthKey()
                .h(a_2.c),
            eq.a_2.a(),
            "repository.fetchVicsHeat\u2026dSchedulers.mainThread())"
        )

}
