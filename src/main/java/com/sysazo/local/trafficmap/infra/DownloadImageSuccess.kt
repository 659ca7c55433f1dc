/*
 * Handles a downloaded body by writing it as a zip file, then reading it, registering its data and
 * deleting it, in that order. A false write result or any exception from these steps is passed to
 * the emitter as an error. Otherwise the emitter is disposed.
 */
package com.sysazo.local.trafficmap.infra

import app.ui2.dispose
import app.ui2.disposeWithError
import okhttp3.ResponseBody
import java.io.IOException
import io.reactivex.rxjava3.core.CompletableEmitter

private class DownloadImageSuccess(
    private val repository: TrafficMapRepository,
    private val emitter: CompletableEmitter,
) : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) {
        try {
            val write = repository.writeZipFile(body)
            if (write) {
                repository.readZipFile()
                repository.registData()
                repository.deleteZipFile()
            } else {
                throw IOException()
            }
        } catch (e: Exception) {
            // The error is passed on only when isDisposed is false. dispose() below runs only on
            // success.
            if (emitter.isDisposed.not()) {
                emitter.disposeWithError(e)
            }
            return
        }
        emitter.dispose()
    }
}
