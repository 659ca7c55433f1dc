package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Subclassing fixes the type argument to AppUrls, so it survives erasure.
 */
class AppUrlsType : i0_2<AppUrls>()
