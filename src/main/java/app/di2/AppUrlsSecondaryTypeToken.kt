/*
 * TypeReference subclass fixed to AppUrls; it adds no members.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsSecondaryTypeToken : TypeReference<AppUrls>()
