package app.di2

import app.root.PropertyFactory
import com.sysazo.local.trafficmap.infra.net.api.LogApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.DiUtils
import gs.KodeinLookup
import js.SingletonBuilder
import kotlin.jvm.functions.Function1
import kotlin.reflect.KProperty
import ns.ServiceFactory

class LogApiFactory private constructor() : Function1<SingletonBuilder, LogApi?> {
    override fun invoke(singletonBuilder: SingletonBuilder): LogApi? {
        // Resolve the app URLs lazily and use their base URL as the factory argument for the service.
        val appUrlsLookup = KodeinLookup.instance(
            singletonBuilder.kodein,
            DiUtils.typeToken(AppUrlsTypeRefAlt().superType)
        )
        val appUrls = appUrlsLookup.provide(null)
        // Throws ClassCastException if the bound value is not an AppUrls.
        val baseUrl: String = (appUrls.value as AppUrls).baseUrl
        // The base URL is the factory argument, so the resulting service is tied to that URL.
        val serviceLookup = KodeinLookup.factoryInstance(
            singletonBuilder.kodein,
            DiUtils.typeToken(BaseUrlArgTypeRef().superType),
            DiUtils.typeToken(ServiceKey().superType),
            BaseUrlProvider(baseUrl)
        )
        // Builds the LogApi interface from whatever ServiceFactory the lookup returns.
        return (serviceLookup.provide(null).value as ServiceFactory).create(LogApi::class.java)
    }

    companion object {
        /**
         * Property metadata for BaseUrlHolder's baseUrl and retrofit.
         */
        val propertyDelegates: Array<KProperty<*>> = arrayOf(
            PropertyFactory.createProperty(
                BaseUrlHolder::class.java,
                "baseUrl",
                "<v#10>", 1
            ),
            PropertyFactory.createProperty(
                BaseUrlHolder::class.java,
                "retrofit",
                "<v#11>",
                1
            )
        )
        val instance: Function1<SingletonBuilder, LogApi?> =
            LogApiFactory()
    }
}
