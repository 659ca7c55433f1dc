/*
 * Builds a RequestHeaderManager from the context given at construction and the AppUrls resolved
 * under AppUrlsType from the receiver's container.
 */
package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RequestHeaderManagerProvider(private val context: Context) : (NoArgSimpleBindingKodein<*>) -> RequestHeaderManager {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): RequestHeaderManager {
        val urls = receiver.dkodein.Instance(TT(AppUrlsType()), null) as AppUrls
        // Only baseUrl is passed on, so no other AppUrls value reaches the header manager.
        return RequestHeaderManager(context, urls.baseUrl)
    }
}
