/*
 * Kodein type token for TrafficMapViewPartsStateController; the subclass keeps the generic
 * argument so the lookup survives type erasure.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import org.kodein.di.TypeReference

internal class TileMapViewPartsStateControllerTypeRef :
    TypeReference<TrafficMapViewPartsStateController>()
