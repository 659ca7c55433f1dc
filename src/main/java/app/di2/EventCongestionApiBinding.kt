/*
 * Kodein binding function that builds the EventCongestionApi Retrofit service. It reads baseUrl
 * from AppUrls, asks Kodein for the Retrofit bound to that String argument, and creates the
 * interface from it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

internal object EventCongestionApiBinding : Function1<NoArgSimpleBindingKodein<*>, EventCongestionApi> {
	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): EventCongestionApi {
		// The delegate defers the AppUrls lookup until baseUrl is read just below.
		val appUrls by receiver.kodein.Instance(TT(object : TypeReference<AppUrls>() {}), null)
		val kodein = receiver.kodein
		val baseUrl = appUrls.baseUrl
		// Same pattern as StartupApiBinding: baseUrl from AppUrls goes in as the String argument,
		// wrapped in EventCongestionBaseUrlSupplier rather than ConstantStringSupplier.
		val retrofit by kodein.Instance( TT(object : TypeReference<String>() {}), TT(object : TypeReference<Retrofit>() {}), null, EventCongestionBaseUrlSupplier(baseUrl))
		// Reading retrofit first performs the Retrofit lookup, then create builds the proxy
		// implementing EventCongestionApi.
		return retrofit.create(EventCongestionApi::class.java)
	}
}
