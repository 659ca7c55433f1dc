package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Same type argument as AppUrlsTypeToken; only the class differs.
 */
class AppUrlsSecondaryTypeToken : i0_2<AppUrls>()
