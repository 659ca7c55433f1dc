/*
 * Captures the AppUrls type as a Kodein key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsSingletonToken : TypeReference<AppUrls>()
