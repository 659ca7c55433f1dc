/*
 * Result type the safeApiCall helpers return: either the decoded value or the caught exception.
 */
package com.sysazo.local.trafficmap.infra.net.response

sealed class CallResult<out T> {
    data class Success<T>(val value: T) : CallResult<T>()

    data class Error(val error: Throwable) : CallResult<Nothing>()
}
