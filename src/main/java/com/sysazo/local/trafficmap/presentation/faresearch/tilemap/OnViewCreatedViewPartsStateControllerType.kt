package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

// Type token for the TrafficMapViewPartsStateController injected in onViewCreated.
class OnViewCreatedViewPartsStateControllerType : TypeReference<TrafficMapViewPartsStateController>()
