package app.di2

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to TrafficMapViewPartsStateController; it adds no members.
 */
class TrafficMapViewPartsStateControllerTypeToken : TypeReference<TrafficMapViewPartsStateController>()
