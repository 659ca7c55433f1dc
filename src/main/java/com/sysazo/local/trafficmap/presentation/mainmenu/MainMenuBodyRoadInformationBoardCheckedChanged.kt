/*
 * Forwards a switch's menu item type and its new checked state, in that order and unchanged, to
 * the wrapped callback.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuBodyRoadInformationBoardCheckedChanged(private val onCheckedChanged: (MainMenuItemType, Boolean) -> Unit) :
    (MainMenuItemType, Boolean) -> Unit {
    override fun invoke(type: MainMenuItemType, isChecked: Boolean) = onCheckedChanged.invoke(type, isChecked)
}
