package app.di2

import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

// The Retrofit instance is looked up with the base URL of AppUrls as its argument.
val RouteApiProvider: NoArgSimpleBindingKodein<*>.() -> RouteApi = {
    val appUrls by kodein.Instance(TT(AppUrlsToken()), null)
    val baseUrl = appUrls.baseUrl
    val retrofit by kodein.Instance(
        TT(BaseUrlArgumentToken()),
        TT(RetrofitMultitonToken()), null,
        { baseUrl })
    retrofit.create(RouteApi::class.java)
}
