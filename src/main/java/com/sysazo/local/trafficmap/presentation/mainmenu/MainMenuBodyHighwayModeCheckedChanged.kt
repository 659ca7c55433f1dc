package com.sysazo.local.trafficmap.presentation.mainmenu

/**
 * Relays the item type and new checked state to onCheckedChanged.
 */
private class MainMenuBodyHighwayModeCheckedChanged(private val onCheckedChanged: (MainMenuItemType, Boolean) -> Unit) :
    (MainMenuItemType, Boolean) -> Unit {
    override fun invoke(p1: MainMenuItemType, p2: Boolean) = onCheckedChanged.invoke(p1, p2)
}
