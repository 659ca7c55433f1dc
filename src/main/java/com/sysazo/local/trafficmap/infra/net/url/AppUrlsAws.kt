/*
 * Supplies the development-host URLs for the "aws" environment, each getter returning a fixed
 * literal. Every value ends with a slash because the URL enums in this package append paths by
 * plain string concatenation.
 */
package com.sysazo.local.trafficmap.infra.net.url

class AppUrlsAws: AppUrls {
    override val baseUrl: String get() = "https://api.dev.example/android_traffic/"
    override val spSiteBaseUrl: String get() = "https://media.dev.example/"
    override val storageUrl: String get() = "https://static.dev.example/automostorage/trafficstorage/"
    override val vicsHeatMapBaseUrl: String get() = "https://traffic-heatmap.dev.example/"
    override val deformedMapBaseUrl: String get() = "https://deformed-map.dev.example/"
    override val mapleBaseUrl: String get() = "https://maple.dev.example/v1/traffic_official/"
    override val holidayMapBaseUrl: String get() = "https://holiday-api.dev.example/"
}
