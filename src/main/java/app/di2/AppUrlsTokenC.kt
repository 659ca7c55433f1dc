/*
 * Captures AppUrls, the same type that AppUrlsTokenA and AppUrlsTokenB capture.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTokenC : TypeReference<AppUrls>()
