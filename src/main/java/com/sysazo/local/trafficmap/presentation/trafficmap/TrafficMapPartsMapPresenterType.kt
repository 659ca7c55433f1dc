package com.sysazo.local.trafficmap.presentation.trafficmap

import app.data.MapPresenter
import gs.i0_2

/**
 * Each call creates a new anonymous object typed on MapPresenter.
 */
fun TrafficMapPartsMapPresenterType() = object : i0_2<MapPresenter>() {}
