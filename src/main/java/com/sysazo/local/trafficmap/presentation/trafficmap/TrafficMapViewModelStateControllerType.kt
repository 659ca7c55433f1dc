package com.sysazo.local.trafficmap.presentation.trafficmap

import gs.i0_2

/**
 * Each call creates a new anonymous object typed on TrafficMapViewPartsStateController.
 */
fun TrafficMapViewModelStateControllerType() = object : i0_2<TrafficMapViewPartsStateController>() {}
