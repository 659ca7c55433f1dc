/*
 * Kodein TypeReference that captures the AppUrlsHandler type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import org.kodein.di.TypeReference

class AppUrlsHandlerToken : TypeReference<AppUrlsHandler>()
