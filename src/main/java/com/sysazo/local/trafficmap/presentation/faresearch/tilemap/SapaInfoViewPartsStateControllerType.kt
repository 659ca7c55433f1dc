package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

// Type token for the injected TrafficMapViewPartsStateController of the SA/PA info view model.
class SapaInfoViewPartsStateControllerType : TypeReference<TrafficMapViewPartsStateController>()
