/*
 * Creates a Kodein TypeReference capturing TrafficMapViewPartsStateController for binding lookup.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import org.kodein.di.TypeReference

fun TrafficMapViewModelStateControllerType() = object : TypeReference<TrafficMapViewPartsStateController>() {}
