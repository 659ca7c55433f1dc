/*
 * Kodein binding function that builds the StartupApi Retrofit service. It reads baseUrl from
 * AppUrls, gets the Retrofit bound for that String argument, and creates the interface from it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

internal object StartupApiBinding : Function1<NoArgSimpleBindingKodein<*>, StartupApi> {
	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): StartupApi {
		val appUrls by receiver.kodein.Instance(TT(object : TypeReference<AppUrls>() {}), null)
		val kodein = receiver.kodein
		val baseUrl = appUrls.baseUrl
		// The supplier hands baseUrl to the Retrofit factory binding as its String argument, and
		// the lookup runs when retrofit is first read.
		val retrofit by kodein.Instance( TT(object : TypeReference<String>() {}), TT(object : TypeReference<Retrofit>() {}), null, ConstantStringSupplier(baseUrl))
		return retrofit.create(StartupApi::class.java)
	}
}
