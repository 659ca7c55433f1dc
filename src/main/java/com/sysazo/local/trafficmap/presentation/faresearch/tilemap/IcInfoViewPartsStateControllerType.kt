package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

// Type token for the injected TrafficMapViewPartsStateController of the IC info view model.
class IcInfoViewPartsStateControllerType : TypeReference<TrafficMapViewPartsStateController>()
