package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Third class passing AppUrls to i0_2, alongside AppUrlsTokenA2 and AppUrlsTokenB2.
 */
class AppUrlsTokenC2 : i0_2<AppUrls>()
