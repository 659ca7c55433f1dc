package com.sysazo.local.trafficmap.presentation.mainmenu

internal class MainMenuFragmentMenuList_1_1_1(
	private val onSelected: Function1<MainMenuItemType, Unit>,
	private val type: MainMenuItemType,
) : Function1<MainMenuItemType, Unit> {
    /**
     * The incoming argument is ignored. onSelected always receives the type bound at construction.
     */
    override fun invoke(it: MainMenuItemType) = onSelected.invoke(type)
}
