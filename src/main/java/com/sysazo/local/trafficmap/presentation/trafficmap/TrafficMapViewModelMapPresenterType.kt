/*
 * Creates a Kodein TypeReference capturing MapPresenter for binding lookup.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import app.data.MapPresenter
import org.kodein.di.TypeReference

fun TrafficMapViewModelMapPresenterType() = object : TypeReference<MapPresenter>() {}
