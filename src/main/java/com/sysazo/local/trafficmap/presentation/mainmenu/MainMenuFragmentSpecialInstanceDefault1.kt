package com.sysazo.local.trafficmap.presentation.mainmenu

import app.data.MapPresenter
import gs.i0_2

/**
 * Empty subclass of i0_2 with MapPresenter as its type argument. It adds no members.
 */
public class MainMenuFragmentSpecialInstanceDefault1 : i0_2<MapPresenter>()
