/*
 * Declares the base URLs each server environment must supply, one per backend or site.
 */
package com.sysazo.local.trafficmap.infra.net.url

interface AppUrls {
    val baseUrl: String
    val spSiteBaseUrl: String
    val storageUrl: String
    val vicsHeatMapBaseUrl: String
    val deformedMapBaseUrl: String
    val mapleBaseUrl: String
    val holidayMapBaseUrl: String
}
