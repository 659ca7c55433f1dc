/*
 * Kodein binding body that creates a TrafficMapViewPartsStateController with no arguments and no
 * container lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val TrafficMapViewPartsStateControllerProvider: NoArgSimpleBindingKodein<Any?>.() -> TrafficMapViewPartsStateController = {
    TrafficMapViewPartsStateController()
}
