package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi
import gs.i0_2

/**
 * Subclass of i0_2 fixed to FareApi; it adds no members.
 */
class FareApiTypeToken : i0_2<FareApi>()
