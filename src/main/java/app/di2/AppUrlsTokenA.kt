/*
 * Captures AppUrls, the same type that AppUrlsTokenB and AppUrlsTokenC capture.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTokenA : TypeReference<AppUrls>()
