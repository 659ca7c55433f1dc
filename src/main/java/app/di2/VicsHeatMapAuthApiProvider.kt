package app.di2

import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls


import kotlin.jvm.internal.Lambda
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

/**
 * Builds the VicsHeatMapAuthApi from the resolved AppUrls and the service factory.
 */
internal object VicsHeatMapAuthApiProvider : Lambda<Any>(1), Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Any {
        // Resolves the app URLs first; the service factory is then looked up with their base URL as argument.
        val appUrls by receiver.kodein.Instance(TT(AppUrlsType()), null)

        // VicsHeatMapAuthBaseUrlSupplier returns the base URL unchanged. RetrofitMultitonToken supplies the
        // Retrofit type.
        val retrofit by receiver.kodein.Instance(
                TT(BaseUrlArgumentToken()),
                TT(RetrofitMultitonToken()), null,
                VicsHeatMapAuthBaseUrlSupplier(appUrls.baseUrl))

        // This call fails with ClassCastException if the resolved value is not a Retrofit.
        return retrofit
            .create(VicsHeatMapAuthApi::class.java)
    }
}
