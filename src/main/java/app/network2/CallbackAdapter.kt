package app.network2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.CancellableContinuation

/** リクエストの結果でコルーチンを再開する[Callback] */
internal class CallbackAdapter<T : Any>(private val continuation: CancellableContinuation<T>) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) { continuation.resumeWithException(t) }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // An unsuccessful response goes to resumeWithException as HttpException. A successful response with a null
        // body goes to resumeWithException as NullPointerException instead of reaching resume.
        if (!response.raw().isSuccessful) continuation.resumeWithException(HttpException(response))
        else response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(NullPointerException())
    }
}
