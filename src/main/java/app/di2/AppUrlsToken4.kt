/*
 * Kodein type token for AppUrls, the same argument as AppUrlsLookupToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls

import org.kodein.di.TypeReference

class AppUrlsToken4() : TypeReference<AppUrls>()
