package com.sysazo.local.trafficmap.presentation.mainmenu

import app.data.MapPresenter
import org.kodein.di.TypeReference

/**
 * Empty subclass of TypeReference with MapPresenter as its type argument. It adds no members.
 */
public class MapPresenterTypeRef : TypeReference<MapPresenter>()
