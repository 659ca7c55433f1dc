package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sysazo.local.trafficmap.R

/**
 * メインメニュー画面の表示
 */
internal class MainMenuFragmentMainMenuScreen_1(
	private val viewModel: MainMenuViewModel,
	private val fragment: MainMenuFragment,
) {
    @Composable
    operator fun invoke() {
        // The top and bottom bars come from their own lambdas, and the last one renders the menu
        // content. The background colour comes from the contents_background resource.
        Scaffold(
            topBar = { MainMenuFragmentMainMenuScreen_1_1(viewModel)() },
            bottomBar = { MainMenuFragmentMainMenuScreen_1_2(viewModel)() },
            backgroundColor = colorResource(R.color.contents_background),
        ) {
            MainMenuFragmentMainMenuScreen_1_3(fragment, viewModel)(it)
        }
    }
}
