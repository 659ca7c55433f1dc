/*
 * Type token that captures LogApi for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.LogApi
import org.kodein.di.TypeReference

class LogApiToken : TypeReference<LogApi>() {}
