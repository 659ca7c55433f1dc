/*
 * Runs a suspend Retrofit call and folds it into a CallResult. Each public helper only chooses
 * which part of the body counts as the value. safeApiCallInternal turns a non-2xx status, a null
 * extracted value or any exception into Error.
 */
@file:JvmName("CallResultKt")

package com.sysazo.local.trafficmap.infra.net.response

import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

private suspend fun <T : Any, B : Any>safeApiCallInternal(
    call: suspend () -> Response<T>,
    responseToBody: (Response<T>) -> B?
): CallResult<B> {
    return try {
        val apiResponse = call()
        val requestSuccess = apiResponse.raw().isSuccessful
        val body = responseToBody(apiResponse)

        // A 200 response with a null body or a null item still becomes Error, because the thrown
        // HttpException is caught below.
        if (!requestSuccess || body == null) throw HttpException(apiResponse)
        else CallResult.Success(body)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        CallResult.Error(error)
    }
}

suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): CallResult<T> {
    return safeApiCallInternal(call) { it.body() }
}

/**
 * リクエストの結果とレスポンスのステータスコード(200系以外)を判断 レスポンスがItem<T>の時の関数
 */
suspend fun <T : Any> safeApiCallItem(call: suspend () -> Response<Item<T>>): CallResult<T> {
    return safeApiCallInternal(call) { it.body()?.item }
}

suspend fun <T : Any> safeApiCallList(call: suspend () -> Response<Items<T>>): CallResult<List<T>> {
    return safeApiCallInternal(call) { it.body()?.items }
}

suspend fun <T : Any> safeApiCallResult(call: suspend () -> Response<Result<T>>): CallResult<T> {
    return safeApiCallInternal(call) { it.body()?.result }
}
