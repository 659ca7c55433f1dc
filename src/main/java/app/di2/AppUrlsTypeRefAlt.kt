package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Second token for AppUrls, kept in the superclass signature at runtime.
 */
class AppUrlsTypeRefAlt : i0_2<AppUrls>()
