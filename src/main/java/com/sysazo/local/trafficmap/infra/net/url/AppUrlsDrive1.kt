/*
 * Implements AppUrls for one development environment, with hosts for the API, site, storage,
 * heat-map, deformed-map, maple and holiday services. Each property is a getter that returns a
 * fixed string.
 */
package com.sysazo.local.trafficmap.infra.net.url

/**
 * 開発機1用URLマップ
 */
class AppUrlsDrive1 : AppUrls {
    override val baseUrl: String
        get() = "https://api-dev1.example/android_traffic/"
    override val spSiteBaseUrl: String
        get() = "https://media-dev1.example/"
    override val storageUrl: String
        get() = "https://static-dev.example/automostorage/trafficstorage/"
    override val vicsHeatMapBaseUrl: String
        get() = "https://traffic-heatmap-dev.example/"

    // No deformed-map, maple or holiday host of its own: the shared development ones (AppUrlsAws).
    override val deformedMapBaseUrl: String
        get() = "https://deformed-map.dev.example/"
    /**
     * Unlike the other hosts here, this base includes a path below the host root.
     */
    override val mapleBaseUrl: String
        get() = "https://maple.dev.example/v1/traffic_official/"
    override val holidayMapBaseUrl: String
        get() = "https://holiday-api.dev.example/"
}
