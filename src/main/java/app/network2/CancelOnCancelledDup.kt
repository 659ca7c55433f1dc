/*
 * When called, this ignores its Throwable argument and cancels the Retrofit call only if the
 * continuation has been cancelled rather than resumed.
 */
package app.network2

import retrofit2.Call
import kotlinx.coroutines.CancellableContinuation

/** コルーチンがキャンセルされた際にリクエストを中断させる */
internal class CancelOnCancelledDup(private val continuation: CancellableContinuation<*>, private val call: Call<*>) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        if (continuation.isCancelled) call.cancel()
    }
}
