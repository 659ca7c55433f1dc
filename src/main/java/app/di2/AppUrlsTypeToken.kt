package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * AppUrlsSecondaryTypeToken and AppUrlsPrimaryTypeToken share this AppUrls type argument.
 */
class AppUrlsTypeToken : i0_2<AppUrls>()
