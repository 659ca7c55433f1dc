package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

/**
 * RequestHeaderManagerProvider resolves AppUrls through this class, not AppUrlsTokenB2 or
 * AppUrlsTokenC2.
 */
class AppUrlsTokenA2 : TypeReference<AppUrls>()
