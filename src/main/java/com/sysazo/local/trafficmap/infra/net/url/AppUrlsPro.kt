/*
 * Supplies production-host URLs for the "pro" environment, with the same properties and path
 * suffixes as the aws set, so only hosts differ. AppUrlDefinition.get also returns this set for
 * unknown keys.
 */
package com.sysazo.local.trafficmap.infra.net.url

class AppUrlsPro: AppUrls {
    override val baseUrl: String get() = "https://api.prod.example/android_traffic/"
    override val spSiteBaseUrl: String get() = "https://www.prod.example/"
    override val storageUrl: String get() = "https://static.prod.example/automostorage/trafficstorage/"
    override val vicsHeatMapBaseUrl: String get() = "https://traffic-heatmap.prod.example/"
    override val deformedMapBaseUrl: String get() = "https://deformed-map.prod.example/"
    override val mapleBaseUrl: String get() = "https://maple.prod.example/v1/traffic_official/"
    override val holidayMapBaseUrl: String get() = "https://holiday-api.prod.example/"
}
