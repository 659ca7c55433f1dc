/*
 * Passes the information banner request straight to InformationRepository and returns its
 * CallResult unchanged, adding no dispatcher switch, caching or conversion of its own.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.information.InformationBanners
import com.sysazo.local.trafficmap.infra.InformationRepository
import com.sysazo.local.trafficmap.infra.net.response.CallResult

/**
 * インフォメーション情報を取得するユースケース
 * @property repository インフォメーション情報を取得するデータソース
 */
class InformationUseCase(private val repository: InformationRepository) {

    /**
     * インフォメーション情報を取得する
     * @return インフォメーションの取得状態と、取得結果
     */
    suspend fun fetchInformationBanner() : CallResult<InformationBanners> {
        return repository.fetchInformationBanner()
    }

}
