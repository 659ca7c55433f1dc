package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.n0_2
import gs.q_2
import js.o_2
import ns.b0_2

// Resolves AppUrls, then the service factory bound for its base URL, and creates the API from it.
internal object AddressApiBinding : (o_2) -> AddressApi {
    override fun invoke(j: o_2): AddressApi {
        val appUrls = q_2.a(j.kodein, n0_2.a(AppUrlsToken4().superType)).a(null)
        val kodein = j.kodein
        // The cast throws ClassCastException if the instance bound for that token is not AppUrls.
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The base URL is read once here and captured by the supplier passed to the factory.
        val factory = q_2.b(kodein, n0_2.a(StringTypeA().superType), n0_2.a(ServiceTypeA().superType), AddressBaseUrlSupplier(baseUrl))
        // The service instance must be a b0_2, or this cast throws.
        return (factory.a(null).value as b0_2).b(AddressApi::class.java)
    }
}
