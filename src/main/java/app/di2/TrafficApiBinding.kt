package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

// Resolves AppUrls, then the service factory bound for its base URL, and creates the API from it.
internal object TrafficApiBinding : (NoArgSimpleBindingKodein<*>) -> TrafficApi {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): TrafficApi {
        val appUrls by receiver.kodein.Instance(TT(AppUrlsType()), null)
        val kodein = receiver.kodein
        // AppUrls must be resolved first, because its base URL is the argument the factory lookup
        // needs.
        val baseUrl = appUrls.baseUrl
        // Here the URL is wrapped in ConstantStringProvider rather than a named supplier.
        val factory by kodein.Instance( TT(BaseUrlArgumentToken()), TT(RetrofitMultitonToken()), null, ConstantStringProvider(baseUrl))
        // This call throws if the factory returns something other than Retrofit.
        return factory.create(TrafficApi::class.java)
    }
}
