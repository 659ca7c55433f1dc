package app.ui2

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

// Completes the emitter unless it is already disposed.
fun CompletableEmitter.dispose() {
    val emitter = this as CompletableEmitter
    if (!emitter.isDisposed) {
        // The emitter's onComplete swaps in DISPOSED itself, so completion runs once and the
        // previous resource is disposed even if completion throws.
        emitter.onComplete()
    }
}

// Signals the error unless the emitter is already disposed.
fun CompletableEmitter.disposeWithError(t: Throwable) {
    val emitter = this as CompletableEmitter
    if (!emitter.isDisposed) {
        emitter.onError(t)
    }
}

// Disposables' helpers as extensions, for Kotlin callers: null or already disposed does nothing.
fun Disposable?.disposeHandle() = Disposables.disposeHandle(this)

fun CompositeDisposable?.disposeSubscription() = Disposables.disposeSubscription(this)
