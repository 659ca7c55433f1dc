package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import gs.i0_2

/**
 * Type token for IcArrowApi, kept in the superclass signature at runtime.
 */
class IcArrowApiTypeRef : i0_2<IcArrowApi>()
