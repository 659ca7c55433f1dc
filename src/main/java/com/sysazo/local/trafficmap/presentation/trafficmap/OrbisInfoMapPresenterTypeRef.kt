/*
 * Kodein type token that captures MapPresenter under its own class.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import app.data.MapPresenter
import org.kodein.di.TypeReference

class OrbisInfoMapPresenterTypeRef : TypeReference<MapPresenter>()
