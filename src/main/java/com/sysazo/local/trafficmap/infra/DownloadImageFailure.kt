package com.sysazo.local.trafficmap.infra

import app.ui2.disposeWithError
import io.reactivex.rxjava3.core.CompletableEmitter

private class DownloadImageFailure(private val emitter: CompletableEmitter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Same guard as the success path: the error is passed on only when isDisposed is false.
        if (emitter.isDisposed.not()) {
            emitter.disposeWithError(e)
        }
    }
}
