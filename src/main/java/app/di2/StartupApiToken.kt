/*
 * Kodein TypeReference that captures the StartupApi type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import org.kodein.di.TypeReference

class StartupApiToken : TypeReference<StartupApi>()
