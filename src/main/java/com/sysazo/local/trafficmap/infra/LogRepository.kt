package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.infra.net.api.LogApi
import dq.b_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LogRepository(private val api: LogApi) {
    /**
     * ログ送信
     */
    fun postTracking(isMember: Boolean): b_2 {
        // The flag is sent as the string "true" or "false".
        return api.postTracking(isMember = isMember.toString())
    }

    fun sendEmptyLog(queryMap: Map<String, String>): b_2 {
        return api.sendEmptyLog(queryMap = queryMap)
    }

    fun sendRecognitionLog(log: String): b_2 {
        // The log string is sent unchanged as a UTF-8 JSON body and is not checked to be valid
        // JSON.
        val body = log.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return api.sendRecognitionLog(body = body)
    }

    fun sendRemoteControlLog(log: String): b_2 {
        val body = log.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return api.sendRemoteControlLog(body = body)
    }
}
