package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to AppUrlsHandler; it adds no members.
 */
class AppUrlsHandlerTypeToken : TypeReference<AppUrlsHandler>()
