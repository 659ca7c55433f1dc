package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2

/**
 * Each call creates a new anonymous object typed on AppUrls.
 */
fun TrafficMapPartsAppUrlsType() = object : i0_2<AppUrls>() {}
