package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls

import app.di.builder.SingletonBuilder
import app.di.core.DiFactory
import app.di.core.DiUtils
import app.di.factory.ServiceFactory

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Builds the SupportApi from the resolved AppUrls and the service factory.
 */
object SupportApiProvider : Lambda<Any?>(1), Function1<SingletonBuilder, Any?> {

    override fun invoke(p1: SingletonBuilder): Any {
        // Resolves the app URLs first; the service factory is then looked up with their base URL as argument.
        val appUrls = DiFactory
            .a(p1.kodein, DiUtils.a(AppUrlsToken3().superType))
            .a(null)

        // The factory lookup takes the base URL as an argument, so AppUrls must resolve first. A
        // non-AppUrls value fails the cast with ClassCastException.
        val retrofit = DiFactory
            .b(
                p1.kodein,
                DiUtils.a(StringToken().superType),
                DiUtils.a(NetTokenA().superType),
                StringSupplier((appUrls.value as AppUrls).baseUrl)
            )
            .a(null)

        // This cast fails with ClassCastException if the resolved value is not a ServiceFactory.
        return ((retrofit
            .value as ServiceFactory)
            .b(SupportApi::class.java) as SupportApi)
    }
}
