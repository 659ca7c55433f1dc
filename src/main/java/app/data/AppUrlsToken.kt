/*
 * Subclassing Kodein's TypeReference keeps the AppUrls type argument available at runtime.
 */
package app.data

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsToken : TypeReference<AppUrls>()
