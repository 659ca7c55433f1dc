/*
 * Wraps a menu-item selection callback as a function object and forwards each selected type to it
 * unchanged.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuBodyAdOffSelected(private val onSelected: (MainMenuItemType) -> Unit) :
    (MainMenuItemType) -> Unit {
    override fun invoke(type: MainMenuItemType) = onSelected.invoke(type)
}
