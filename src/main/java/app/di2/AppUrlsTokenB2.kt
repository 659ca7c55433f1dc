package app.di2

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

/**
 * One of three classes passing AppUrls to TypeReference, which differ only by class.
 */
class AppUrlsTokenB2 : TypeReference<AppUrls>()
