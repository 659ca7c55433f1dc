package app.di2

import app.root.PropertyFactory
import com.sysazo.local.trafficmap.infra.net.api.LogApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import kotlin.reflect.KProperty
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

class LogApiFactory private constructor() : Function1<NoArgSimpleBindingKodein<*>, LogApi> {
    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): LogApi {
        // Resolve the app URLs lazily and use their base URL as the factory argument for the service.
        val appUrlsLookup = singletonBuilder.kodein.Instance(TT(AppUrlsType()), null)
        val appUrls = appUrlsLookup.provideDelegate(null, propertyDelegates[0])
        // Throws ClassCastException if the bound value is not an AppUrls.
        val baseUrl: String = (appUrls.value as AppUrls).baseUrl
        // The base URL is the factory argument, so the resulting service is tied to that URL.
        val serviceLookup = singletonBuilder.kodein.Instance(
            TT(BaseUrlArgumentToken()),
            TT(RetrofitMultitonToken()), null,
            BaseUrlProvider(baseUrl))
        // Builds the LogApi interface from whatever Retrofit the lookup returns.
        return (serviceLookup.provideDelegate(null, propertyDelegates[1]).value as Retrofit).create(LogApi::class.java)
    }

    companion object {
        /**
         * Property metadata for the baseUrl and retrofit locals, owned by ApiModule.
         */
        val propertyDelegates: Array<KProperty<*>> = arrayOf(
            PropertyFactory.createProperty(
                ApiModule::class.java,
                "baseUrl",
                "<v#10>", 1
            ),
            PropertyFactory.createProperty(
                ApiModule::class.java,
                "retrofit",
                "<v#11>",
                1
            )
        )
        val instance: Function1<NoArgSimpleBindingKodein<*>, LogApi> =
            LogApiFactory()
    }
}
