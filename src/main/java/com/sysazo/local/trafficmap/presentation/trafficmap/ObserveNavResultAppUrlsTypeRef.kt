/*
 * Kodein type token that captures AppUrls as a runtime type.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class ObserveNavResultAppUrlsTypeRef : TypeReference<AppUrls>()
