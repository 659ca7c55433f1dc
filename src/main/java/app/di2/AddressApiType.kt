package app.di2

import com.sysazo.local.trafficmap.infra.net.api.AddressApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to AddressApi, so it survives erasure.
 */
class AddressApiType : i0_2<AddressApi>()
