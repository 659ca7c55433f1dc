package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Type token for AppUrls, kept in the superclass signature at runtime.
 */
class AppUrlsTypeRef : i0_2<AppUrls>()
