package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode

/**
 * Content lambda that takes the padding from its caller and renders the menu body from the view
 * model's current values.
 */
internal class MainMenuFragmentMainMenuScreen_1_3(
	private val fragment: MainMenuFragment,
	private val viewModel: MainMenuViewModel,
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer?,
        changed: Int
    ) {
        // Skip recomposition when the padding is unchanged
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer!!.changed(paddingValues)) 4 else 2) else changed
        // The body is skipped only when the padding is unchanged and the composer allows skipping.
        // Otherwise it is rebuilt.
        if ((dirty and 0x5b) == 18 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each setting is read with an "as" cast, so a null or wrongly typed value throws here
            // instead of reaching Body.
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
				MainMenuFragmentMainMenuScreen_1_3_3(viewModel),
				composer,
				0,
				8
			)
        }
    }
}
