/*
 * Captures the AppUrls type as another Kodein key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsToken2 : TypeReference<AppUrls>()
