/*
 * Captures the LogApi type as a Kodein key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.LogApi
import org.kodein.di.TypeReference

class LogApiBindKey : TypeReference<LogApi>()
