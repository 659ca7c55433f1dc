/*
 * Type token that captures AppUrls for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsToken : TypeReference<AppUrls>() {}
