/*
 * Forwards the palette mode picked in the map colour dialog to the view model's selection handler.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.data.setting.MapPaletteMode

internal class MainMenuScreenMapColorPositiveRequest(
	private val viewModel: MainMenuViewModel,
) : Function1<MapPaletteMode, Unit> {
    override fun invoke(selected: MapPaletteMode) = viewModel.onSelectedMapColorDialog(selected)
}
