/*
 * Kodein type token for TrafficMapViewPartsStateController, used by the legend view model factory.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

internal class LegendStateControllerTypeRef : TypeReference<TrafficMapViewPartsStateController>()
