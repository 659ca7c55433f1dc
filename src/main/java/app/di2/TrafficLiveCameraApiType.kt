/*
 * Kodein type token capturing TrafficLiveCameraApi for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi
import org.kodein.di.TypeReference

class TrafficLiveCameraApiType : TypeReference<TrafficLiveCameraApi>()
