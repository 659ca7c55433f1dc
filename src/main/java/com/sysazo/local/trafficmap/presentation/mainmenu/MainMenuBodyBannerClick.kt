/*
 * Forwards a banner's action URL, unchanged, to the wrapped click callback.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuBodyBannerClick(private val onClickBanner: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(actionUrl: String) = onClickBanner.invoke(actionUrl)
}
