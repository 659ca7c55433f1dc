package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import gs.i0_2

/**
 * Second token for SpotApi, kept in the superclass signature at runtime.
 */
class SpotApiTypeRefAlt : i0_2<SpotApi>()
