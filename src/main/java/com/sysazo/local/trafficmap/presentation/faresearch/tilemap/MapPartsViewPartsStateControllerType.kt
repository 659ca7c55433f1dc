package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import gs.i0_2

// Type token for the injected TrafficMapViewPartsStateController of the map parts view model.
class MapPartsViewPartsStateControllerType : i0_2<TrafficMapViewPartsStateController>()
