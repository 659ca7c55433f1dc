package app.di2

import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import gs.i0_2

/**
 * Captures VicsHeatMapAuthApi, the type VicsHeatMapAuthRepositoryBinding looks up.
 */
internal class VicsHeatMapAuthApiToken : i0_2<VicsHeatMapAuthApi>() {
}
