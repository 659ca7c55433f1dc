package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.weather.TyphoonList
import com.sysazo.local.trafficmap.infra.WeatherRepository
import com.sysazo.local.trafficmap.infra.net.response.CallResult

/**
 * 天気に関するユースケース.
 */
class WeatherUseCase(private val repository: WeatherRepository) {

    /**
     * 発生中の台風情報を取得する.
     *
     * @return 台風情報
     */
    suspend fun fetchTyphoon(): CallResult<List<TyphoonList>> = repository.fetchTyphoon()

    /**
     * 台風画像を取得する.
     *
     * @param serial データ連番.
     * @return 台風画像
     */
    suspend fun fetchTyphoonImage(serial: String): CallResult<ByteArray> = repository.fetchTyphoonImage(serial)
}
