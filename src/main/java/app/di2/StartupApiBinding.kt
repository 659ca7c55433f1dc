package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2
import gs.n0_2
import gs.q_2
import js.o_2
import ns.b0_2

internal object StartupApiBinding : Function1<o_2, StartupApi> {
	override fun invoke(receiver: o_2): StartupApi {
		val appUrls = q_2.a(receiver.kodein, n0_2.a(object : i0_2<AppUrls>() {}.superType)).a(null)
		val kodein = receiver.kodein
		val baseUrl = (appUrls.value as AppUrls).baseUrl
		// baseUrl is passed as the String argument through a supplier that returns it unchanged,
		// so AppUrls must resolve first.
		val retrofit = q_2.b(kodein, n0_2.a(object : i0_2<String>() {}.superType), n0_2.a(object : i0_2<b0_2>() {}.superType), ConstantStringSupplier(baseUrl)).a(null)
		return (retrofit.value as b0_2).b(StartupApi::class.java) as StartupApi
	}
}
