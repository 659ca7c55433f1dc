/*
 * Kodein TypeReference subclass whose captured generic type argument is AppUrls.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls

class AppUrlsKey : org.kodein.di.TypeReference<AppUrls>()
