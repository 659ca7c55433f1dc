package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls


import kotlin.jvm.internal.Lambda
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

/**
 * Builds the SupportApi from the resolved AppUrls and the service factory.
 */
object SupportApiProvider : Lambda<Any>(1), Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Any {
        // Resolves the app URLs first; the service factory is then looked up with their base URL as argument.
        val appUrls by receiver.kodein.Instance(TT(AppUrlsTokenForSupportApi()), null)

        // The factory lookup takes the base URL as an argument, so AppUrls must resolve first. A
        // non-AppUrls value throws ClassCastException.
        val retrofit by receiver.kodein.Instance(
                TT(BaseUrlArgumentToken()),
                TT(RetrofitMultitonToken()), null,
                StringSupplier(appUrls.baseUrl))

        // This call fails with ClassCastException if the resolved value is not a Retrofit.
        return retrofit
            .create(SupportApi::class.java)
    }
}
