/*
 * Wraps a selection callback so that it always receives the bound item type.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

internal class MenuListItemSelected(
	private val onSelected: Function1<MainMenuItemType, Unit>,
	private val type: MainMenuItemType,
) : Function1<MainMenuItemType, Unit> {
    /**
     * The passed argument is ignored.
     */
    override fun invoke(it: MainMenuItemType) = onSelected.invoke(type)
}
