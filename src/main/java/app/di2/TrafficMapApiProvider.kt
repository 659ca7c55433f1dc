package app.di2

import app.root.PropertyFactory
import bindings.SingletonBuilder
import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import inject.DiFactory
import inject.DiUtils
import inject.TypeReference
import kotlin.reflect.KProperty
import net.ServiceFactory

/**
 * Builds TrafficMapApi from the ServiceFactory looked up with the base URL that AppUrls supplies.
 */
class TrafficMapApiProvider : (SingletonBuilder) -> TrafficMapApi {
    override fun invoke(singleton: SingletonBuilder): TrafficMapApi {
        val kodein = singleton.kodein
        val appUrlsType: TypeReference<AppUrls> = AppUrlsAltKey()
        val appUrlsDelegate = DiFactory.instance(kodein, DiUtils.typeToken(appUrlsType.superType))
        val lazy = appUrlsDelegate.provideDelegate(null)
        val kodein1 = singleton.kodein
        // AppUrls must be resolved first, because its baseUrl is the argument for the
        // ServiceFactory lookup below.
        val baseUrl = (lazy.value as AppUrls).baseUrl
        val retrofitDelegate = DiFactory.instanceWithArgument(
            kodein1,
            DiUtils.typeToken(StringKeyFive().superType),
            DiUtils.typeToken(RetrofitTokenSecondary().superType),
            TrafficMapApiBaseUrlSupplier(baseUrl)
        )
        // If the binding yields anything other than ServiceFactory, this cast throws
        // ClassCastException.
        return (retrofitDelegate.provideDelegate(null).value as ServiceFactory).create(TrafficMapApi::class.java)
    }

    companion object {
        /**
         * Describes the baseUrl and retrofit locals used in invoke. ApiModule is named as their
         * owner.
         */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(
            PropertyFactory.localProperty(ApiModule::class.java, "baseUrl", "<v#2>", 1),
            PropertyFactory.localProperty(ApiModule::class.java, "retrofit", "<v#3>", 1)
        )

        @JvmField
        val companion = TrafficMapApiProvider()
    }
}
