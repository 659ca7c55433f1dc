/*
 * Adapts a two-argument toggle callback to a one-argument checked-change listener by supplying the
 * bound item type.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

internal class SwitchButtonMenuCheckedChange(
	private val onCheckedChanged: Function2<MainMenuItemType, Boolean, Unit>,
	private val type: MainMenuItemType,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) = onCheckedChanged.invoke(type, it)
}
