package app.di2

import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls

import app.di.builder.SingletonBuilder
import app.di.core.DiFactory
import app.di.core.DiUtils
import app.di.factory.ServiceFactory

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Builds the VicsHeatMapAuthApi from the resolved AppUrls and the service factory.
 */
internal object VicsHeatMapAuthApiProvider : Lambda<Any?>(1), Function1<SingletonBuilder, Any?> {

    override fun invoke(p1: SingletonBuilder): Any {
        // Resolves the app URLs first; the service factory is then looked up with their base URL as argument.
        val appUrls = DiFactory
            .a(p1.kodein, DiUtils.a(AppUrlsTokenC3().superType))
            .a(null)

        // StringLambdaThree returns the base URL unchanged. RetrofitTypeToken2 supplies the
        // ServiceFactory type.
        val retrofit = DiFactory
            .b(
                p1.kodein,
                DiUtils.a(StringTokenE().superType),
                DiUtils.a(RetrofitTypeToken2().superType),
                StringLambdaThree((appUrls.value as AppUrls).baseUrl)
            )
            .a(null)

        // This cast fails with ClassCastException if the resolved value is not a ServiceFactory.
        return ((retrofit
            .value as ServiceFactory)
            .b(VicsHeatMapAuthApi::class.java) as VicsHeatMapAuthApi)
    }
}
