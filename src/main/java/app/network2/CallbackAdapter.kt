package app.network2

import er.t_2
import ns.a0_2
import ns.b_2
import ns.d_2
import retrofit2.HttpException

/** リクエストの結果でコルーチンを再開する[d_2] */
internal class CallbackAdapter<T : Any>(private val continuation: t_2<T>) : d_2<T> {

    override fun a(call: b_2<T>, t: Throwable) { continuation.P(t) }

    override fun b(call: b_2<T>, response: a0_2<T>) {
        // An unsuccessful response goes to P as HttpException. A successful response with a null
        // body throws NullPointerException instead of reaching Q.
        if (!response.a.isSuccessful) continuation.P(HttpException(response))
        else continuation.Q(response.b ?: throw NullPointerException())
    }
}
