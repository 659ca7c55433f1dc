/*
 * Kodein type token capturing TrafficMapViewPartsStateController under a separate subclass.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import org.kodein.di.TypeReference

class IcInfoViewPartsStateControllerTypeRef : TypeReference<TrafficMapViewPartsStateController>()
