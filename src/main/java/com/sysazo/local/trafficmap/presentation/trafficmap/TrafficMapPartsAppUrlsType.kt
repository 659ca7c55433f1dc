/*
 * Creates a Kodein TypeReference capturing AppUrls for binding lookup.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference

fun TrafficMapPartsAppUrlsType() = object : TypeReference<AppUrls>() {}
