package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A cherry blossom spot: where it is and its properties.
 */
data class NTCherryBlossomPointInfo(
    val location: NTGeoLocation,
    val property: NTCherryBlossomPointProperty
)
