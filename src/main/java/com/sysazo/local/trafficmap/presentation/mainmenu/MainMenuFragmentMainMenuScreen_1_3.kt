/*
 * Draws the main menu body in the scaffold's content slot, reading the current settings from the
 * view model and wiring three callback objects back to it.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode

internal class MainMenuFragmentMainMenuScreen_1_3(
	private val fragment: MainMenuFragment,
	private val viewModel: MainMenuViewModel,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding keeps the body clear of the top and bottom bars; each getValue
        // result must already be set, since a null fails its cast.
        fragment.Body(
				Modifier.padding(paddingValues), 
				viewModel.isMember().authenticationPref, 
				(viewModel.isHighwayModeEnable().getValue() as Boolean), 
				(viewModel.isTrafficAlertEnable().getValue() as Boolean), 
				(viewModel.isOrbisAlertEnable().getValue() as Boolean), 
				(viewModel.getMapColorSetting().getValue() as MapPaletteMode), 
				viewModel.infoBanners, 
				MainMenuFragmentMainMenuScreen_1_3_1(viewModel), 
				MainMenuFragmentMainMenuScreen_1_3_2(viewModel), 
				MainMenuFragmentMainMenuScreen_1_3_3(viewModel)
        )
    }
}
