/*
 * Passes the API's Single for the heat map auth key through unchanged; nothing is cached or
 * transformed here.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.vicsheatmapauth.VicsHeatMapAuthInfo
import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import io.reactivex.rxjava3.core.Single

class VicsHeatMapAuthRepository(private val api: VicsHeatMapAuthApi) {

    /**
     * ヒートマップ認証キー取得API
     */
    fun fetchVicsHeatMapAuthKey(): Single<VicsHeatMapAuthInfo> = api.fetchVicsHeatMapAuthKey()
}
