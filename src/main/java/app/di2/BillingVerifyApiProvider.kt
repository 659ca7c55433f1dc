package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls


import kotlin.jvm.internal.Lambda
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

/**
 * Builds the BillingVerifyApi from the resolved AppUrls and the service factory.
 */
internal object BillingVerifyApiProvider : Lambda<Any>(1), Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(p1: NoArgSimpleBindingKodein<*>): Any {
        // Resolves the app URLs first; the service factory is then looked up with their base URL as argument.
        val appUrls by p1.kodein.Instance(TT(AppUrlsType()), null)

        // StringLambdaTwo returns the base URL unchanged on every call. AppUrls must resolve
        // first, or the cast fails.
        val retrofit by p1.kodein.Instance(
                TT(BaseUrlArgumentToken()),
                TT(RetrofitMultitonToken()), null,
                StringLambdaTwo((appUrls as AppUrls).baseUrl))

        // This cast fails with ClassCastException if the resolved value is not a ServiceFactory.
        return ((retrofit as Retrofit)
            .create(BillingVerifyApi::class.java) as BillingVerifyApi)
    }
}
