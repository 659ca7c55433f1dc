package app.di2

import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls

import app.di.builder.SingletonBuilder
import app.di.core.DiFactory
import app.di.core.DiUtils
import app.di.factory.ServiceFactory

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Builds the BillingVerifyApi from the resolved AppUrls and the service factory.
 */
internal object BillingVerifyApiProvider : Lambda<Any?>(1), Function1<SingletonBuilder, Any?> {

    override fun invoke(p1: SingletonBuilder): Any {
        // Resolves the app URLs first; the service factory is then looked up with their base URL as argument.
        val appUrls = DiFactory
            .a(p1.kodein, DiUtils.a(AppUrlsTokenB3().superType))
            .a(null)

        // StringLambdaTwo returns the base URL unchanged on every call. AppUrls must resolve
        // first, or the cast fails.
        val retrofit = DiFactory
            .b(
                p1.kodein,
                DiUtils.a(StringTokenD().superType),
                DiUtils.a(NetTokenD().superType),
                StringLambdaTwo((appUrls.value as AppUrls).baseUrl)
            )
            .a(null)

        // This cast fails with ClassCastException if the resolved value is not a ServiceFactory.
        return ((retrofit
            .value as ServiceFactory)
            .b(BillingVerifyApi::class.java) as BillingVerifyApi)
    }
}
