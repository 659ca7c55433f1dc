/*
 * Kodein binding body that builds the Retrofit WeatherApi. It reads the base URL from the bound
 * AppUrls, fetches a Retrofit instance from a String-argument factory using that URL, and lets
 * Retrofit create the interface implementation.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.WeatherApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

val WeatherApiProvider: NoArgSimpleBindingKodein<Any?>.() -> WeatherApi = {
    val baseUrl: AppUrls by kodein.instance<AppUrls>()
    // The Retrofit binding is keyed by the base URL
    val retrofit: Retrofit by kodein.instance<String, Retrofit>(arg = baseUrl.baseUrl)
    retrofit.create(WeatherApi::class.java)
}
