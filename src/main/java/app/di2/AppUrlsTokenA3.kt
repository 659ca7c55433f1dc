/*
 * Captures AppUrls as a Kodein type key, the same type argument as AppUrlsTokenB3 and
 * AppUrlsTokenC3.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTokenA3: TypeReference<AppUrls>()
