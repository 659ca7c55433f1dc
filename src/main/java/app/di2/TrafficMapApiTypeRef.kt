/*
 * A Kodein type token for TrafficMapApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import org.kodein.di.TypeReference

class TrafficMapApiTypeRef : TypeReference<TrafficMapApi>()
