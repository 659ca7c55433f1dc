/*
 * Sends a tapped item type to the view model's one-argument onClickList.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuScreenItemClick(private val viewModel: MainMenuViewModel) :
    (MainMenuItemType) -> Unit {
    override fun invoke(type: MainMenuItemType) = viewModel.onClickList(type)
}
