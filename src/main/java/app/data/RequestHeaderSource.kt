/*
 * Builds request headers from the lazily created RequestHeader using the provider's context, so
 * the RequestHeader is created on the first getHeaders call.
 */
package app.data

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import sharedinstance.HeaderSupplier

class RequestHeaderSource(private val initializer: ContextProvider, private val requestHeaderLazy: Lazy<RequestHeader>) : HeaderSupplier {
    override fun getHeaders(): Map<String, String> {
        return requestHeaderLazy.value.mapRequestHeader(initializer.context)
    }
}
