/*
 * Each method forwards to LogApi and returns its Completable. The two free-text logs are first
 * wrapped as UTF-8 JSON request bodies.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.infra.net.api.LogApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Completable

class LogRepository(private val api: LogApi) {
    /**
     * ログ送信
     */
    fun postTracking(isMember: Boolean): Completable {
        // The flag is sent as the string "true" or "false".
        return api.postTracking(isMember = isMember.toString())
    }

    fun sendEmptyLog(queryMap: Map<String, String>): Completable {
        return api.sendEmptyLog(queryMap = queryMap)
    }

    fun sendRecognitionLog(log: String): Completable {
        // The log string is sent as given. It is not checked to be valid JSON.
        val body = log.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return api.sendRecognitionLog(body = body)
    }

    fun sendRemoteControlLog(log: String): Completable {
        val body = log.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return api.sendRemoteControlLog(body = body)
    }
}
