package app.di2

import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import gs.i0_2

/**
 * Type token for InformationApi, kept in the superclass signature at runtime.
 */
class InformationApiTypeRef : i0_2<InformationApi>()
