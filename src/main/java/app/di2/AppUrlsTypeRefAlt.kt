/*
 * A second token whose captured type argument is AppUrls, like AppUrlsTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTypeRefAlt : TypeReference<AppUrls>()
