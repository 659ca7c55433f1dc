package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import gs.i0_2

/**
 * Subclass of i0_2 fixed to StartupApi; it adds no members.
 */
class StartupApiTypeToken : i0_2<StartupApi>()
