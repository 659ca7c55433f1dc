package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import gs.i0_2

/**
 * Captures IcSearchApi so the generic type argument is kept at runtime.
 */
internal class IcSearchApiToken2 : i0_2<IcSearchApi>() {
}
