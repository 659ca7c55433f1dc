package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2
import gs.n0_2
import gs.q_2
import js.o_2
import ns.b0_2

internal object IcArrowApiBinding : Function1<o_2, IcArrowApi> {
	override fun invoke(receiver: o_2): IcArrowApi {
		val appUrls = q_2.a(receiver.kodein, n0_2.a(object : i0_2<AppUrls>() {}.superType)).a(null)
		val kodein = receiver.kodein
		// Reads deformedMapBaseUrl, a separate AppUrls field from the baseUrl used by
		// StartupApiBinding and EventCongestionApiBinding.
		val deformedMapBaseUrl = (appUrls.value as AppUrls).deformedMapBaseUrl
		val retrofit = q_2.b(kodein, n0_2.a(object : i0_2<String>() {}.superType), n0_2.a(object : i0_2<b0_2>() {}.superType), ConstantStringSupplier(deformedMapBaseUrl)).a(null)
		return (retrofit.value as b0_2).b(IcArrowApi::class.java) as IcArrowApi
	}
}
