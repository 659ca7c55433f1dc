/*
 * Kodein TypeReference that captures the TrafficMapApi type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import org.kodein.di.TypeReference

class TrafficMapApiToken : TypeReference<TrafficMapApi>()
