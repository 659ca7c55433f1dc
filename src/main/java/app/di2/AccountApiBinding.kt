package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

// Resolves AppUrls, then the service factory bound for its base URL, and creates the API from it.
internal object AccountApiBinding : (NoArgSimpleBindingKodein<*>) -> AccountApi {
    override fun invoke(j: NoArgSimpleBindingKodein<*>): AccountApi {
        val appUrls by j.kodein.Instance(TT(AppUrlsType()), null)
        val kodein = j.kodein
        // The cast throws ClassCastException if the instance bound for that token is not AppUrls.
        val baseUrl = (appUrls as AppUrls).baseUrl
        // The base URL is read once here and captured by the supplier passed to the factory.
        val factory by kodein.Instance( TT(BaseUrlArgumentToken()), TT(RetrofitMultitonToken()), null, AccountBaseUrlSupplier(baseUrl))
        // The service instance must be a Retrofit, or this cast throws.
        return (factory as Retrofit).create(AccountApi::class.java)
    }
}
