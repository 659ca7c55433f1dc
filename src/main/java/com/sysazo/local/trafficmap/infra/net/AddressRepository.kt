/*
 * Fetches the addresses at a coordinate from AddressApi, passing the coordinate in the form that
 * coord.toStringLatLon() gives. It returns the outcome as a CallResult built by safeApiCallList.
 */
package com.sysazo.local.trafficmap.infra.net

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.address.Address
import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCallList

/** The addresses at a coordinate, from the address API (AddressUseCase, AddressRepositoryProvider). */
class AddressRepository(private val api: AddressApi) {

    suspend fun fetchAddress(coord: Coord): CallResult<List<Address>> {
        return safeApiCallList {
            api.fetchAddress(coord.toStringLatLon())
        }
    }
}
