package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

/**
 * Captures AppUrls; RequestHeaderManagerProvider resolves AppUrls through AppUrlsType, not this
 * class, AppUrlsTokenB2 or AppUrlsTokenC2.
 */
class AppUrlsTokenA2 : TypeReference<AppUrls>()
