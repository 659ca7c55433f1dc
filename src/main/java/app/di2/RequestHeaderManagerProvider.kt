package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The Context is captured once and passed to every RequestHeaderManager built here.
 */
class RequestHeaderManagerProvider(private val context: Context) : (NoArgSimpleBindingKodein<*>) -> RequestHeaderManager {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): RequestHeaderManager {
        // The lookup goes through AppUrlsTokenA2 specifically. The B2 and C2 classes carry the
        // same argument but are different classes.
        val urls = receiver.dkodein.Instance(TT(AppUrlsTokenA2()), null) as AppUrls
        // Only baseUrl is taken from AppUrls, and each invocation builds a new manager.
        return RequestHeaderManager(context, urls.baseUrl)
    }
}
