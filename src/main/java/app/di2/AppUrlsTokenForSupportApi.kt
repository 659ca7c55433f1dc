/*
 * Kodein type token whose captured generic type argument is AppUrls.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

internal class AppUrlsTokenForSupportApi : TypeReference<AppUrls>() {
}
