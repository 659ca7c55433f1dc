package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.runtime.Composable

internal class MainMenuFragmentOnCreateView_1_1(
	private val fragment: MainMenuFragment,
) {
    @Composable
    operator fun invoke() {
        // Always passes the fragment's own view model.
        fragment.MainMenuScreen(fragment.viewModel)
    }
}
