/*
 * Kodein TypeReference subclass whose captured generic type argument is TrafficLiveCameraApi.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi

class TrafficLiveCameraApiKey : org.kodein.di.TypeReference<TrafficLiveCameraApi>()
