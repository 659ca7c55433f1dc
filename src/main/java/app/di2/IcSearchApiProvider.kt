package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

/**
 * Works like WeatherApiProvider, but the URL reaches the factory through IcSearchBaseUrlSupplier as fArg.
 */
val IcSearchApiProvider: NoArgSimpleBindingKodein<Any?>.() -> IcSearchApi = {
    val baseUrl: AppUrls by kodein.instance<AppUrls>()
    // The Retrofit binding is keyed by the base URL
    val retrofit: Retrofit by kodein.instance<String, Retrofit>(fArg = IcSearchBaseUrlSupplier(baseUrl.baseUrl))
    retrofit.create(IcSearchApi::class.java)
}
