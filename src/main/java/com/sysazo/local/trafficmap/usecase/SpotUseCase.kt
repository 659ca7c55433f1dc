/*
 * Passes spot lookups straight through to SpotRepository as suspending calls, forwarding spotCode
 * and the nullable add unchanged.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.SpotRepository

class SpotUseCase(private val repository: SpotRepository) {
    suspend fun fetchSpot(spotCode: String, add: String?) = repository.fetchSpot(spotCode, add)

    suspend fun fetchSapaSpot(spotCode: String, add: String?) = repository.fetchSapaSpot(spotCode, add)

}
