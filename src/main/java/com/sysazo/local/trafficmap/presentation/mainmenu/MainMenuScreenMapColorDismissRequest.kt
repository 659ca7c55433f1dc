/*
 * Adapts the map colour dialog's dismiss callback to the view model's close handler.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

internal class MainMenuScreenMapColorDismissRequest(
	private val viewModel: MainMenuViewModel,
) : Function0<Unit> {
    override fun invoke() = viewModel.onCloseMapColorDialog()
}
