/*
 * Kodein TypeReference subclass capturing TrafficLiveCameraApi, separate from
 * TrafficLiveCameraApiKey.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi

class TrafficLiveCameraApiAltKey : org.kodein.di.TypeReference<TrafficLiveCameraApi>()
