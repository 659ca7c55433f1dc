package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import gs.i0_2

/**
 * In ApiModule this class is the first argument of e(), while IcArrowApiKey goes inside a0_2.
 */
class IcArrowApiToken : i0_2<IcArrowApi>()
