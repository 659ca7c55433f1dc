/*
 * Kodein binding function that builds the IcArrowApi Retrofit service. It reads deformedMapBaseUrl
 * from AppUrls, fetches the Retrofit bound for that String argument via ConstantStringSupplier,
 * and creates the interface.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

internal object IcArrowApiBinding : Function1<NoArgSimpleBindingKodein<*>, IcArrowApi> {
	override fun invoke(receiver: NoArgSimpleBindingKodein<*>): IcArrowApi {
		val appUrls by receiver.kodein.Instance(TT(object : TypeReference<AppUrls>() {}), null)
		val kodein = receiver.kodein
		// This binding uses deformedMapBaseUrl, while StartupApiBinding uses baseUrl.
		val deformedMapBaseUrl = appUrls.deformedMapBaseUrl
		val retrofit by kodein.Instance( TT(object : TypeReference<String>() {}), TT(object : TypeReference<Retrofit>() {}), null, ConstantStringSupplier(deformedMapBaseUrl))
		return retrofit.create(IcArrowApi::class.java)
	}
}
