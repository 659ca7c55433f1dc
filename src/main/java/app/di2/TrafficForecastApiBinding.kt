package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.n0_2
import gs.q_2
import js.o_2
import ns.b0_2

// Resolves AppUrls, then the service factory bound for its base URL, and creates the API from it.
internal object TrafficForecastApiBinding : (o_2) -> TrafficForecastApi {
    override fun invoke(j: o_2): TrafficForecastApi {
        val appUrls = q_2.a(j.kodein, n0_2.a(AppUrlsType().superType)).a(null)
        val kodein = j.kodein
        // AppUrls must be resolved first, because its base URL is the argument the factory lookup
        // needs.
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The supplier captures this URL, so the factory sees the value read here.
        val factory = q_2.b(kodein, n0_2.a(StringTypeC().superType), n0_2.a(RetrofitServiceTypeRef().superType), TrafficForecastBaseUrlSupplier(baseUrl))
        // The cast throws if the factory returns something other than b0_2.
        return (factory.a(null).value as b0_2).b(TrafficForecastApi::class.java)
    }
}
