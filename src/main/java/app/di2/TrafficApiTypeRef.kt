/*
 * A Kodein type token for TrafficApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import org.kodein.di.TypeReference

class TrafficApiTypeRef : TypeReference<TrafficApi>()
