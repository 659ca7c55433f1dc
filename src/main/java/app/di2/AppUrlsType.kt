/*
 * Kodein type token capturing AppUrls so bindings can be keyed by it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsType : TypeReference<AppUrls>()
