package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.runtime.Composer
import com.sysazo.local.trafficmap.R
import ui.compose.l3_2

/**
 * メインメニュー画面の表示
 */
internal class MainMenuFragmentMainMenuScreen_1(
	private val viewModel: MainMenuViewModel,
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
            // Three lambdas are wrapped by f1.b_2.b under fixed integer keys, and the last one
            // renders the menu content. The background colour comes from the contents_background
            // resource.
            l3_2.a(
				null, 
				null, 
				f1.b_2.b(composer, 2079018449, MainMenuFragmentMainMenuScreen_1_1(viewModel)), 
				f1.b_2.b(composer, -504670480, MainMenuFragmentMainMenuScreen_1_2(viewModel)), 
				null, 
				null, 
				0, 
				false, 
				null, 
				false, 
				null, 
				0f, 
				0L, 
				0L, 
				0L, 
				n2.b_2.a(R.color.contents_background, composer), 
				0L, 
				f1.b_2.b(composer, -610305544, MainMenuFragmentMainMenuScreen_1_3(fragment, viewModel)),
				composer,
				3456,
				12582912,
				98291
			)
        }
    }
}
