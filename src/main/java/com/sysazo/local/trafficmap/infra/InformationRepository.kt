/*
 * Fetches the information banner through safeApiCall. A success value is returned unchanged. Any
 * error is replaced by a new empty Exception.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.information.InformationBanners
import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCall

class InformationRepository(private val api: InformationApi) {
    /**
     * お知らせ
     */
    suspend fun fetchInformationBanner(): CallResult<InformationBanners> {
        val result = safeApiCall {
            api.fetchInformationBanner()
        }
        // The result is rewrapped rather than returned directly, so the original error is not
        // passed on.
        return when (result) {
            is CallResult.Success -> CallResult.Success(value = result.value)
            is CallResult.Error -> CallResult.Error(Exception())
        }
    }
}
