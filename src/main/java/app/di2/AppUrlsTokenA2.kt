package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * RequestHeaderManagerProvider resolves AppUrls through this class, not AppUrlsTokenB2 or
 * AppUrlsTokenC2.
 */
class AppUrlsTokenA2 : i0_2<AppUrls>()
