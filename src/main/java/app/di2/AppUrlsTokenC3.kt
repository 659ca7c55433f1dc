/*
 * Captures AppUrls, the same type argument as AppUrlsTokenA3 and AppUrlsTokenB3.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTokenC3: TypeReference<AppUrls>()
