package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi
import gs.i0_2

/**
 * Captures FareApi, one of HighwayFareSearchRepository's four dependencies.
 */
internal class FareApiToken : i0_2<FareApi>() {
}
