package com.sysazo.local.trafficmap.presentation.mainmenu

/**
 * プレビュー
 */
internal object MainMenuFragmentMenuPreview_1_1 : Function1<MainMenuItemType, Unit> {
    /**
     * Ignores every selection. The preview needs a handler but does nothing with it.
     */
    override fun invoke(it: MainMenuItemType) {
        // Nothing
    }
}
