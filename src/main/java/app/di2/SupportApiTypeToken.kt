package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import gs.i0_2

/**
 * Subclass of i0_2 fixed to SupportApi; it adds no members.
 */
class SupportApiTypeToken : i0_2<SupportApi>()
