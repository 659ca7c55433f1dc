/*
 * Captures AppUrlsHandler as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import org.kodein.di.TypeReference

class AppUrlsHandlerToken2 : TypeReference<AppUrlsHandler>()
