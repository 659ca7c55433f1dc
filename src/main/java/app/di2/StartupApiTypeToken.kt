package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to StartupApi; it adds no members.
 */
class StartupApiTypeToken : TypeReference<StartupApi>()
