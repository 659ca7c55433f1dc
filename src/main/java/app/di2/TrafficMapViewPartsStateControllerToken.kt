package app.di2

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import gs.TypeReference

/**
 * RootActivityBinding passes this token with TrafficMapViewPartsStateControllerProvider.
 */
class TrafficMapViewPartsStateControllerToken: TypeReference<TrafficMapViewPartsStateController>()
