/*
 * Captures TrafficApi as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import org.kodein.di.TypeReference

class TrafficApiBindingType: TypeReference<TrafficApi>()
