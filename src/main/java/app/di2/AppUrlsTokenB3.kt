/*
 * Captures AppUrls, the same type argument as AppUrlsTokenA3 and AppUrlsTokenC3.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTokenB3: TypeReference<AppUrls>()
