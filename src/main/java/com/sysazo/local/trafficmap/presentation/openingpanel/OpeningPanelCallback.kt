/*
 * Hooks a view model calls to make its view load a URL or close.
 */
package com.sysazo.local.trafficmap.presentation.openingpanel

interface OpeningPanelCallback {

    fun accessUrl(url: String)

    fun closePanel()

}
