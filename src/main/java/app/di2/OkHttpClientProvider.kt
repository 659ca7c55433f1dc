/*
 * Builds the OkHttpClient for a Kodein binding. It pulls a RequestHeaderManager and a
 * RequestHeader from the container, combines them with the captured Context in a DriveInterceptor,
 * and sets one-minute connect and read timeouts.
 */
package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class OkHttpClientProvider(private val context: Context) : (NoArgSimpleBindingKodein<Any?>) -> OkHttpClient {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Both lookups run on every invoke, so both types must already be bound when the client is
        // created.
        val manager = binding.instance<RequestHeaderManager>()
        val header = binding.instance<RequestHeader>()
        // addInterceptor registers an application interceptor, which runs once per call before
        // OkHttp's own retry and redirect handling. The write timeout keeps OkHttp's default.
        return builder.addInterceptor(DriveInterceptor(context, manager, header))
            .connectTimeout(1L, TimeUnit.MINUTES)
            .readTimeout(1L, TimeUnit.MINUTES)
            .build()
    }
}
