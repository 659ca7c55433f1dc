package com.sysazo.local.trafficmap.infra.net.url

/**
 * This machine's stand-in backend (stubs/server). The host is the loopback address and the port
 * is the one the running stand-in publishes in the "stubserver.port" system property, read on
 * each call. The paths mirror the hosts of the other sets, each keeping the trailing slash.
 */
class AppUrlsLocal : AppUrls {
    private val host: String get() = "http://127.0.0.1:${System.getProperty("stubserver.port")}/"
    override val baseUrl: String get() = "${host}android_traffic/"
    override val spSiteBaseUrl: String get() = "${host}sp/"
    override val storageUrl: String get() = "${host}storage/automostorage/trafficstorage/"
    override val vicsHeatMapBaseUrl: String get() = "${host}heatmap/"
    override val deformedMapBaseUrl: String get() = "${host}deformed/"
    override val mapleBaseUrl: String get() = "${host}maple/v1/traffic_official/"
    override val holidayMapBaseUrl: String get() = "${host}holiday/"
}
