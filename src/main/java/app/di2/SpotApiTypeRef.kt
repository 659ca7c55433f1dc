package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import gs.i0_2

/**
 * Type token for SpotApi, kept in the superclass signature at runtime.
 */
class SpotApiTypeRef : i0_2<SpotApi>()
