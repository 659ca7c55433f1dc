/*
 * Turns a selection callback and a fixed item type into a no-argument click handler.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

internal class MenuItemClick(
	private val onSelected: Function1<MainMenuItemType, Unit>,
	private val type: MainMenuItemType,
) : Function0<Unit> {
    override fun invoke() = onSelected.invoke(type)
}
