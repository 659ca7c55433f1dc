package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

/**
 * Third class passing AppUrls to TypeReference, alongside AppUrlsTokenA2 and AppUrlsTokenB2.
 */
class AppUrlsTokenC2 : TypeReference<AppUrls>()
