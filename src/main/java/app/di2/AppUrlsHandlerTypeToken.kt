package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import gs.i0_2

/**
 * Subclass of i0_2 fixed to AppUrlsHandler; it adds no members.
 */
class AppUrlsHandlerTypeToken : i0_2<AppUrlsHandler>()
