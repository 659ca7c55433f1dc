/*
 * Callbacks the free-word box view model sends for icon taps, clears and searches.
 */
package com.sysazo.local.trafficmap.presentation.widget.freewordbox

interface FreeWordBoxNavigator {
    fun onClickIcon(iconType: FreeWordBoxIconType)
    fun onFreeWordClear()
    fun showFreeWordSearchResult(word: String)
}
