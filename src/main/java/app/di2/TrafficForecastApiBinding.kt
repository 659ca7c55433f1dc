package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

// Resolves AppUrls, then the service factory bound for its base URL, and creates the API from it.
internal object TrafficForecastApiBinding : (NoArgSimpleBindingKodein<*>) -> TrafficForecastApi {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): TrafficForecastApi {
        val appUrls by receiver.kodein.Instance(TT(AppUrlsType()), null)
        val kodein = receiver.kodein
        // AppUrls must be resolved first, because its base URL is the argument the factory lookup
        // needs.
        val baseUrl = appUrls.baseUrl
        // The supplier captures this URL, so the factory sees the value read here.
        val factory by kodein.Instance( TT(BaseUrlArgumentToken()), TT(RetrofitMultitonToken()), null, TrafficForecastBaseUrlSupplier(baseUrl))
        // This call throws if the factory returns something other than Retrofit.
        return factory.create(TrafficForecastApi::class.java)
    }
}
