package app.di2

import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to VicsHeatMapAuthApi, so it survives erasure.
 */
class VicsHeatMapAuthApiType : i0_2<VicsHeatMapAuthApi>()
