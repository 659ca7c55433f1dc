/*
 * Hands a coordinate to AddressRepository for address lookup and returns its CallResult of
 * addresses unchanged. The call suspends until the repository answers.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.address.Address
import com.sysazo.local.trafficmap.infra.net.AddressRepository
import com.sysazo.local.trafficmap.infra.net.response.CallResult

class AddressUseCase(private val addressRepository: AddressRepository) {

    /**
     * 座標から住所を取得する。
     */
    suspend fun fetchAddress(coord: Coord): CallResult<List<Address>> {
        return addressRepository.fetchAddress(coord)
    }
}
