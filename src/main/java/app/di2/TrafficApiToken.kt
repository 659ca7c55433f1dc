/*
 * Type token that captures TrafficApi for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import org.kodein.di.TypeReference

class TrafficApiToken : TypeReference<TrafficApi>() {}
