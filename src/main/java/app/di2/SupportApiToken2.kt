package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import gs.i0_2

/**
 * In ApiModule this class goes inside a0_2, while SupportApiBindToken is the first argument of
 * e().
 */
class SupportApiToken2 : i0_2<SupportApi>()
