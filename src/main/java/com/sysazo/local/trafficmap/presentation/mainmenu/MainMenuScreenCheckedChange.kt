/*
 * Sends a toggle's item type and checked state to the view model's two-argument onClickList.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuScreenCheckedChange(private val viewModel: MainMenuViewModel) :
    (MainMenuItemType, Boolean) -> Unit {
    override fun invoke(type: MainMenuItemType, checked: Boolean) =
        viewModel.onClickList(type, checked)
}
