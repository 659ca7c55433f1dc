package app.data

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Subclass fixing the type argument to AppUrls; it declares nothing itself.
 */
class AppUrlsToken : i0_2<AppUrls>()
