package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Third AppUrls token, beside AppUrlsTypeToken and AppUrlsSecondaryTypeToken.
 */
class AppUrlsPrimaryTypeToken : i0_2<AppUrls>()
