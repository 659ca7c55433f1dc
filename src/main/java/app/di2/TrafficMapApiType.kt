/*
 * Kodein type token capturing TrafficMapApi for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import org.kodein.di.TypeReference

class TrafficMapApiType : TypeReference<TrafficMapApi>()
