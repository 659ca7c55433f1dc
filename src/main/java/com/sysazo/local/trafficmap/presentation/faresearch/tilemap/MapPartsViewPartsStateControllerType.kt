package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

// Type token for the injected TrafficMapViewPartsStateController of the map parts view model.
class MapPartsViewPartsStateControllerType : TypeReference<TrafficMapViewPartsStateController>()
