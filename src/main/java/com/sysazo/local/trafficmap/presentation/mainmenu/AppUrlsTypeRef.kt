/*
 * Names AppUrls as the fixed type argument of a Kodein TypeReference.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

class AppUrlsTypeRef : TypeReference<AppUrls>()
