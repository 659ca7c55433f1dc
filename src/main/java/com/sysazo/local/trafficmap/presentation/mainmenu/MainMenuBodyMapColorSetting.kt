/*
 * Adapts a callback that takes a type into a no-argument callback that always reports
 * MAP_COLOR_SETTING.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuBodyMapColorSetting(private val onSelected: (MainMenuItemType) -> Unit) :
    () -> Unit {
    override fun invoke() = onSelected.invoke(MainMenuItemType.MAP_COLOR_SETTING)
}
