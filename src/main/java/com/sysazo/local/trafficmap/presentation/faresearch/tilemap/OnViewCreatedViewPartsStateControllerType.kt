package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import gs.i0_2

// Type token for the TrafficMapViewPartsStateController injected in onViewCreated.
class OnViewCreatedViewPartsStateControllerType : i0_2<TrafficMapViewPartsStateController>()
