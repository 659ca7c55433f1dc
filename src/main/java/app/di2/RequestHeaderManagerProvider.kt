package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.n0_2
import js.o_2

/**
 * The Context is captured once and passed to every RequestHeaderManager built here.
 */
class RequestHeaderManagerProvider(private val context: Context) : (o_2<*>) -> RequestHeaderManager {
    override fun invoke(receiver: o_2<*>): RequestHeaderManager {
        // The lookup goes through AppUrlsTokenA2 specifically. The B2 and C2 classes carry the
        // same argument but are different classes.
        val urls = receiver.b().a(n0_2.a(AppUrlsTokenA2().superType)) as AppUrls
        // Only baseUrl is taken from AppUrls, and each invocation builds a new manager.
        return RequestHeaderManager(context, urls.baseUrl)
    }
}
