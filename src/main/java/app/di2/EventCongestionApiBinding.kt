package app.di2

import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2
import gs.n0_2
import gs.q_2
import js.o_2
import ns.b0_2

internal object EventCongestionApiBinding : Function1<o_2, EventCongestionApi> {
	override fun invoke(receiver: o_2): EventCongestionApi {
		val appUrls = q_2.a(receiver.kodein, n0_2.a(object : i0_2<AppUrls>() {}.superType)).a(null)
		val kodein = receiver.kodein
		val baseUrl = (appUrls.value as AppUrls).baseUrl
		// Same pattern as StartupApiBinding: baseUrl from AppUrls goes in as the String argument,
		// wrapped in ConstantStringProvider4 rather than ConstantStringSupplier.
		val retrofit = q_2.b(kodein, n0_2.a(object : i0_2<String>() {}.superType), n0_2.a(object : i0_2<b0_2>() {}.superType), ConstantStringProvider4(baseUrl)).a(null)
		return (retrofit.value as b0_2).b(EventCongestionApi::class.java) as EventCongestionApi
	}
}
