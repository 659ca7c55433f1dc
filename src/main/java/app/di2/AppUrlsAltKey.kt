/*
 * Kodein TypeReference subclass capturing AppUrls, a class separate from AppUrlsKey.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls

class AppUrlsAltKey : org.kodein.di.TypeReference<AppUrls>()
