/*
 * Routes a banner click's action URL to the view model's onClickBanner.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

private class MainMenuScreenBannerClick(private val viewModel: MainMenuViewModel) :
    (String) -> Unit {
    override fun invoke(actionUrl: String) = viewModel.onClickBanner(actionUrl)
}
