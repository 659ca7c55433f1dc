/*
 * Captures TrafficMapViewPartsStateController as the created type of RootActivityBinding's
 * controller Singleton.
 */
package app.di2

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

class TrafficMapViewPartsStateControllerToken: TypeReference<TrafficMapViewPartsStateController>()
