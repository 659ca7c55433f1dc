package app.ui2

import dq.c_2

// Completes the emitter unless it is already disposed.
fun c_2.dispose() {
    val emitter = this as mq.b_2.a_2
    if (!emitter.d()) {
        if (emitter.get() !== iq.b_2.DISPOSED) {
            // Only the caller that swaps in DISPOSED sees the previous value, so completion runs
            // once.
            val previous = emitter.getAndSet(iq.b_2.DISPOSED)
            if (previous !== iq.b_2.DISPOSED) {
                try {
                    // The finally block disposes the previous value even if completion throws.
                    emitter.c.b()
                } finally {
                    previous?.dispose()
                }
            }
        }
    }
}

// Signals the error unless the emitter is already disposed.
fun c_2.disposeWithError(t: Throwable) {
    val emitter = this as mq.b_2.a_2
    if (!emitter.d()) {
        emitter.a(t)
    }
}
