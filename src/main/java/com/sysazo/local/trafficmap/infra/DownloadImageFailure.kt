package com.sysazo.local.trafficmap.infra

import reactive.disposeWithError

private class DownloadImageFailure(private val emitter: dq.c_2) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Same guard as the success path: the error is passed on only when d() returns false.
        if ((emitter as mq.b_2.a_2).d().not()) {
            emitter.disposeWithError(e)
        }
    }
}
