package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.runtime.Composer

internal class MainMenuFragmentOnCreateView_1_1(
	private val fragment: MainMenuFragment,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Skip recomposition when nothing has changed
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Always passes the fragment's own view model. The value 72 is forwarded as the change
            // flags argument.
            fragment.MainMenuScreen(fragment.viewModel, composer, 72)
        }
    }
}
