package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import gs.i0_2

/**
 * Type token for StartupApi, kept in the superclass signature at runtime.
 */
class StartupApiTypeRef : i0_2<StartupApi>()
