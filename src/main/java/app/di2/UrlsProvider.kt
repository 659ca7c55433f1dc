/*
 * Kodein binding body that resolves AppUrlsHandler through a lazy delegate and returns its urls.
 * The handler lookup happens when urls is read, inside this call.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

val UrlsProvider: NoArgBindingKodein<Any?>.() -> AppUrls = {
    val handler: AppUrlsHandler by kodein.instance<AppUrlsHandler>()
    handler.urls
}
