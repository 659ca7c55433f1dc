package app.di2

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import gs.i0_2

/**
 * Subclass of i0_2 fixed to TrafficMapViewPartsStateController; it adds no members.
 */
class TrafficMapViewPartsStateControllerTypeToken : i0_2<TrafficMapViewPartsStateController>()
