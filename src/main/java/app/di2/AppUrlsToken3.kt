package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Captures AppUrls, which the API bindings resolve to get their base URLs.
 */
internal class AppUrlsToken3 : i0_2<AppUrls>() {
}
