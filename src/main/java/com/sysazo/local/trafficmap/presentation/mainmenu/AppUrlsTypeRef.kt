package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * A concrete subclass records AppUrls in its generic superclass signature, which survives erasure.
 */
class AppUrlsTypeRef : i0_2<AppUrls>()
