/*
 * Drives the main menu tab of the running root screen through RunningProgram's helpers:
 * startRootScreen, selectTab, shown, navController and idleUntil. Each test opens the menu with
 * openMainMenu and acts through the screens' view models rather than through taps. It idles the
 * main looper after each action so navigation and posted work finish before checking. The checks
 * cover the destination reached, the stored prefs, use cases resolved from Kodein, and what a
 * WebView loaded or which activity was started. composeTexts and nodeTexts walk the view tree and
 * then the Compose semantics tree to gather the text a Compose screen shows.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import android.content.Context
import android.os.Looper
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.activity.RestartActivity
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.aboutapp.AboutThisAppFragmentDirections
import com.sysazo.local.trafficmap.presentation.debugmenu.DebugMenuFragment
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import androidx.lifecycle.ViewModelProvider
import java.time.Clock
import java.time.ZoneId
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sysazo.local.trafficmap.infra.net.url.SpSiteUrls
import com.sysazo.local.trafficmap.presentation.aboutapp.AboutThisAppItemType
import com.sysazo.local.trafficmap.presentation.aboutapp.AboutThisAppViewModel
import com.sysazo.local.trafficmap.presentation.help.HelpTopItemType
import com.sysazo.local.trafficmap.presentation.help.HelpTopViewModel
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragment
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/** The main menu tab of the running root screen, and the hidden debug menu reached from it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RootScreenMenuJobsTest : RunningProgram() {
    /** A later run's start to the root screen, then the bottom navigation's "other" tab. */
    private fun openMainMenu(): MainMenuFragment {
        // RunningProgram starts the root screen here; the menu tab must then be selected before
        // shown is the MainMenuFragment.
        startRootScreen()
        selectTab(R.id.fragment_main_menu)
        // The view is checked with assertNoOverlap before it is returned, so every test's menu
        // passes that check first.
        assertNoOverlap(shown.requireView())
        return shown as MainMenuFragment
    }

    @Test
    fun aNonMembersMenuSendsMemberItemsToTheMemberPageAndStoresTheMapColour() {
        val menu = openMainMenu()
        val viewModel = menu.viewModel
        // A fresh start is not a member, which is what makes the member-only items below open the
        // member page.
        assertFalse(viewModel.isMember.get())
        // A member's switch, flipped by a non-member: the member page opens, the switch stays off and nothing is stored.
        val trafficMapUseCase = root.kodein.direct.instance<TrafficMapUseCase>()
        // Read before the click so that, afterwards, it can show that nothing was written.
        val stored = trafficMapUseCase.isHighwayModeEnable
        // Passes the opposite of the stored value, as a switch flip would.
        viewModel.onClickList(MainMenuItemType.HIGHWAY_MODE, !stored)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())
        // The switch's own state stays off whatever the stored value was.
        assertFalse(viewModel.isHighwayModeEnable.value)
        assertEquals(stored, trafficMapUseCase.isHighwayModeEnable)
        // Back to the menu, so the next item is chosen from there.
        navController.popBackStack()
        viewModel.onClickList(MainMenuItemType.TRAFFIC_FORECAST)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        navController.popBackStack()
        // The map colour is open to all: its dialog, then the chosen palette in its pref.
        viewModel.onClickList(MainMenuItemType.MAP_COLOR_SETTING)
        // The dialog event is set synchronously by onClickList, so no idling is needed before
        // reading it.
        assertTrue(viewModel.showMapColorDialogEvent.value)
        viewModel.onSelectedMapColorDialog(MapPaletteMode.NIGHT)
        assertFalse(viewModel.showMapColorDialogEvent.value)
        // The chosen palette's key is written under map_palette_mode in the config_v7 prefs.
        assertEquals(MapPaletteMode.NIGHT.key,
            app.getSharedPreferences("config_v7", Context.MODE_PRIVATE).getString("map_palette_mode", null))
    }

    @Test
    fun theDebugMenusUrlSwitchChangesTheAppsUrlsAndRestarts() {
        openMainMenu().viewModel.onClickList(MainMenuItemType.ABOUT_THIS_APP)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_about_this_app, navController.currentDestination?.id)
        // The about page's hidden way on (its app icon's event), as the page itself navigates.
        navController.navigate(AboutThisAppFragmentDirections.toDebugMenu())
        shadowOf(Looper.getMainLooper()).idle()
        val debug = shown as DebugMenuFragment
        // Taken from the application's Kodein, while other tests here resolve from the root
        // activity's Kodein.
        val handler = app.kodein.direct.instance<AppUrlsHandler>()
        val started = shadowOf(app)
        // nextStartedActivity removes each entry it returns, so this drains earlier starts until
        // null; the check below then sees only what onChangeUrl starts.
        while (started.nextStartedActivity != null) Unit
        // The URL choice is passed as the enum's ordinal, an index into AppUrlDefinition.
        debug.viewModel.onChangeUrl(AppUrlDefinition.PRO.ordinal)
        assertEquals(AppUrlDefinition.PRO.url.baseUrl, handler.urls.baseUrl)
        assertEquals("pro", app.getSharedPreferences("CONFIG_DEBUG_SETTING", Context.MODE_PRIVATE).getString("PREF_KEY_CONTENTS_URL_KEY", null))
        // Changing the URL starts RestartActivity.
        assertEquals(RestartActivity::class.java.name, started.nextStartedActivity?.component?.className)
        // An index outside the list falls back to AWS, the menu's default.
        debug.viewModel.onChangeUrl(99)
        assertEquals(AppUrlDefinition.AWS.url.baseUrl, handler.urls.baseUrl)
    }

    /** The texts that a Compose screen under [view] shows. */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gathers each node's Text entries, a list of annotated strings, then recurses into its
     * children; the unmerged tree keeps every node's own text.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        (if (SemanticsProperties.Text in node.config) node.config[SemanticsProperties.Text].map { it.text } else emptyList()) +
            node.children.flatMap { nodeTexts(it) }

    @Test
    fun helpStoresTheLocationSettingAndAboutShowsTheVersionTermsAndLicences() {
        val menu = openMainMenu()
        menu.viewModel.onClickList(MainMenuItemType.PRIVACY_SETTING)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_help_top, navController.currentDestination?.id)
        val dataSetting = root.kodein.direct.instance<DataSettingUseCase>()
        // Read first so the toggle below flips whatever the stored value is, and the check
        // compares against its opposite.
        val enabled = dataSetting.isLocationInformationEnabled()
        ViewModelProvider(shown)[HelpTopViewModel::class.java].onSelected(HelpTopItemType.LOCATION_INFORMATION, !enabled)
        // onSelected writes the setting at once, with no idling needed.
        assertEquals(!enabled, dataSetting.isLocationInformationEnabled())
        navController.popBackStack()

        menu.viewModel.onClickList(MainMenuItemType.ABOUT_THIS_APP)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_about_this_app, navController.currentDestination?.id)
        // The version text is shown by Compose, so it is found through the semantics tree rather
        // than TextViews.
        assertTrue("1.41.0(275)" in composeTexts(shown.requireView()))
        val about = ViewModelProvider(shown)[AboutThisAppViewModel::class.java]
        about.onSelected(AboutThisAppItemType.OPEN_SOURCE_LICENSE)
        shadowOf(Looper.getMainLooper()).idle()
        // The licence screen is a separate activity, started from the root activity.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(root).nextStartedActivity?.component?.className)
        // The trademark page is on the phone site, the other pages under the API's base.
        about.onSelected(AboutThisAppItemType.TRADE_MARK)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_web_view, navController.currentDestination?.id)
        // Built from spSiteBaseUrl, unlike the article URL in the notice test, which sits under
        // baseUrl.
        assertEquals(SpSiteUrls.TRADE_MARK.createUrl(AppUrlDefinition.LOCAL.url.spSiteBaseUrl),
            shadowOf(findView<android.webkit.WebView>(shown.requireView())!!).lastLoadedUrl)
        assertTrue(shown is WebViewFragment)
        assertNoOverlap(shown.requireView())
    }

    @Test
    fun theMenuShowsTheServersNoticeBannersAndOneOpensItsPage() {
        // The fixed clock sets which of StubServer's notices fall within the menu's window.
        StubServer.clock = Clock.fixed(java.time.Instant.parse("2024-12-25T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        val viewModel = openMainMenu().viewModel
        // The notices of the last 60 days: one.
        assertTrue(idleUntil { viewModel.infoBanners.isNotEmpty() })
        // single() throws unless exactly one banner is shown.
        val banner = viewModel.infoBanners.single()
        viewModel.onClickBanner(banner.pageUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_web_view, navController.currentDestination?.id)
        // The banner's page opens in the in-app web view under the API's base URL.
        assertEquals("${AppUrlDefinition.LOCAL.url.baseUrl}article/article?articleId=84&newsKey=2024-12-20",
            shadowOf(findView<android.webkit.WebView>(shown.requireView())!!).lastLoadedUrl)
    }
}
