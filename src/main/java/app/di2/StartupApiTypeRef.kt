/*
 * A Kodein type token for StartupApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import org.kodein.di.TypeReference

class StartupApiTypeRef : TypeReference<StartupApi>()
