/*
 * Fetches typhoon data through WeatherApi and returns CallResult values. The list call passes
 * safeApiCallList's result through, while the image call reads the whole response body into a byte
 * array.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.weather.TyphoonList
import com.sysazo.local.trafficmap.infra.net.api.WeatherApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCall
import com.sysazo.local.trafficmap.infra.net.response.safeApiCallList

class WeatherRepository(private val api: WeatherApi) {

    /**
     * 台風リスト取得API
     */
    suspend fun fetchTyphoon(): CallResult<List<TyphoonList>> = safeApiCallList { api.fetchTyphoon() }

    /**
     * 台風画像取得API
     */
    suspend fun fetchTyphoonImage(serial: String): CallResult<ByteArray> {
        return when (val res = safeApiCall { api.fetchTyphoonImage(serial) }) {
            is CallResult.Success -> {
                val array = res.value.bytes()
                // An empty body counts as failure, and on both failure paths a new bare Exception
                // replaces the original cause.
                if (array.isNotEmpty()) {
                    CallResult.Success(array)
                } else {
                    CallResult.Error(Exception())
                }
            }
            is CallResult.Error -> CallResult.Error(Exception())
        }
    }
}
