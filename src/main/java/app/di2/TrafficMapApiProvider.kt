package app.di2

import app.root.PropertyFactory
import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference
import kotlin.reflect.KProperty
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

/**
 * Builds TrafficMapApi from the Retrofit looked up with the base URL that AppUrls supplies.
 */
class TrafficMapApiProvider : (NoArgSimpleBindingKodein<*>) -> TrafficMapApi {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): TrafficMapApi {
        val kodein = singleton.kodein
        val appUrlsType: TypeReference<AppUrls> = AppUrlsType()
        val appUrlsDelegate = kodein.Instance(TT(appUrlsType), null)
        val lazy = appUrlsDelegate.provideDelegate(null, properties[0])
        val kodein1 = singleton.kodein
        // AppUrls must be resolved first, because its baseUrl is the argument for the
        // Retrofit lookup below.
        val baseUrl = (lazy.value as AppUrls).baseUrl
        val retrofitDelegate = kodein1.Instance(
            TT(BaseUrlArgumentToken()),
            TT(RetrofitTokenForTrafficMapApi()), null,
            AccountBaseUrlSupplier(baseUrl))
        // If the binding yields anything other than Retrofit, this cast throws
        // ClassCastException.
        return (retrofitDelegate.provideDelegate(null, properties[1]).value as Retrofit).create(TrafficMapApi::class.java)
    }

    companion object {
        /**
         * Describes the baseUrl and retrofit locals used in invoke. ApiModule is named as their
         * owner.
         */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(
            PropertyFactory.createProperty(ApiModule::class.java, "baseUrl", "<v#2>", 1),
            PropertyFactory.createProperty(ApiModule::class.java, "retrofit", "<v#3>", 1)
        )

        @JvmField
        val companion = TrafficMapApiProvider()
    }
}
