package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * One of three classes passing AppUrls to i0_2, which differ only by class.
 */
class AppUrlsTokenB2 : i0_2<AppUrls>()
