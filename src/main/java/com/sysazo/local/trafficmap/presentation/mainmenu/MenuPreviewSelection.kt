/*
 * A selection callback that does nothing with any item type it receives.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

/**
 * プレビュー
 */
internal object MenuPreviewSelection : Function1<MainMenuItemType, Unit> {
    override fun invoke(it: MainMenuItemType) {
        // Nothing
    }
}
