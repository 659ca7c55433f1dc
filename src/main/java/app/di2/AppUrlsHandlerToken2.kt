package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import gs.i0_2

/**
 * Extending with a concrete argument keeps AppUrlsHandler readable from this class's generic
 * superclass at runtime.
 */
class AppUrlsHandlerToken2 : i0_2<AppUrlsHandler>()
