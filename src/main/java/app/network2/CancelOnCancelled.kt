package app.network2

import er.t_2
import ns.b_2

/** コルーチンがキャンセルされた際にリクエストを中断させる */
internal class CancelOnCancelled(private val continuation: t_2<*>, private val call: b_2<*>) : Function1<Throwable?, Unit> {

    /**
     * Runs on every completion, but the call is cancelled only when the continuation reports
     * cancellation.
     */
    override fun invoke(throwable: Throwable?) {
        if (continuation.isCancelled) call.cancel()
    }
}
