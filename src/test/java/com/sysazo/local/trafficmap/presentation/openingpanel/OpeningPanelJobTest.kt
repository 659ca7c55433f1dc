/*
 * Runs the start-up flow of the root screen end to end through the RunningProgram helpers, and
 * checks what shows on it and where navigation goes. Before each start, a test writes the
 * introduction flag and boot count to the app_info preferences and fixes the stub server's clock.
 * The server's answers and the boot count decide whether the opening panel, the version notice or
 * the member page comes up. Each test then idles the main looper until the expected panel, dialog
 * or destination appears. It then checks the shown texts, that views don't overlap, the WebView's
 * last loaded URL and the navigation destination.
 */
package com.sysazo.local.trafficmap.presentation.openingpanel

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.activity.resourceNamesAmong
import app.common.RemoteConfigValues
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.infra.net.url.FixedUrls
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentDirections
import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewSheetViewModel
import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewType
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/**
 * The start-up content on the running root screen: the server's opening panel over the traffic map, else the version notice;
 * and the traffic map's function review sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OpeningPanelJobTest : RunningProgram() {
    @Test
    fun thisWeeksNoticeOpensAsThePanelOnceAndItsCloseLinkClosesIt() {
        // The stub server answers as of this instant, so the panel and the article URL asserted
        // below follow from it.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-25T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        // The second start, after the introduction (every third start asks for membership instead).
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_first_introduction_showed", true).putInt("appli_boot_count", 1).commit()
        // The preferences are committed before the start so that the start reads the seeded count
        // and flag.
        startRootScreen()
        val panel = ViewModelProvider(root)[OpeningPanelViewModel::class.java]
        // idleUntil returns whether the condition came true, so a panel that never appears fails
        // here instead of hanging.
        assertTrue(idleUntil { panel.isVisible().get() })
        // The panel lives in its own fragment container on the root activity, not in the
        // navigation graph.
        val view = root.supportFragmentManager.findFragmentById(R.id.opening_panel_fragment)!!.requireView()
        assertTrue("年末年始の渋滞予測を公開しました" in shownTexts(view))
        assertNoOverlap(view)
        val webView = findView<WebView>(view)!!
        // The panel's WebView loads the server's article page, keyed by the article id and news
        // key, against the LOCAL base URL.
        assertEquals("${AppUrlDefinition.LOCAL.url.baseUrl}article/article?articleId=84&newsKey=2024-12-20", shadowOf(webView).lastLoadedUrl)
        // The panel lies over the traffic map, so the navigation destination does not change.
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)

        // The panel page's close link.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "device:closeopeningpanel")
        // Handing the custom-scheme URL to the panel's WebViewClient does what a tap on the link
        // would; idling runs any work it queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(panel.isVisible().get())
        // A return to the screen checks the member status again; the start-up content is not shown twice.
        root.onResume2()
        // The member-status request is done once its disposable is disposed; the non-null
        // assertion means onResume2 must have started it.
        assertTrue(idleUntil { root.viewModel.memberStatusDisposable!!.isDisposed })
        // The sleep lets background threads deliver, and the idle then runs what they posted, so a
        // late panel would be visible to the check.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(panel.isVisible().get())

        // The next start (the fourth: not a start that asks for membership): the panel seen once does not return.
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit().putInt("appli_boot_count", 3).commit()
        startRootScreen()
        // hasShownStartup means the start-up choice has run; the sleep and idle give a returning
        // panel time to appear before it is ruled out.
        assertTrue(idleUntil { root.viewModel.hasShownStartup })
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ViewModelProvider(root)[OpeningPanelViewModel::class.java].isVisible().get())
    }

    /**
     * Searches the view tree depth-first, in child order, for a Button whose text equals the given
     * text; returns null if none matches.
     */
    private fun button(view: View, text: String): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The version notice among the dialogs that show: the traffic map's location check answers on its own thread and shows
     * its own dialog (no permission here), before or after the notice.
     */
    private fun shownNotice() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && button(it.window!!.decorView, "Open") != null }

    /**
     * Trace: a seeded count of 3 makes the first start here the fourth. The next two starts are
     * the fifth and sixth, and the sixth is the one that asks for membership.
     */
    @Test
    fun withoutAPanelThisVersionsNoticeShowsOnceAndEveryThirdStartAsksForMembership() {
        // No notice this week: the server sends no panel.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-10T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_first_introduction_showed", true).putInt("appli_boot_count", 3).commit()
        startRootScreen()
        // The wait is on shownNotice, not on the newest dialog, because another dialog may come
        // first.
        assertTrue(idleUntil { shownNotice() != null })
        val notice = shownNotice()!!
        val texts = shownTexts(notice.window!!.decorView)
        assertTrue(app.getString(R.string.version_popup_title) in texts && app.getString(R.string.version_popup_description) in texts)
        assertNoOverlap(notice.window!!.decorView)
        assertEquals(emptyList<String>(), resourceNamesAmong(texts))
        // The notice's Open button closes it and opens the news page in a WebViewFragment.
        button(notice.window!!.decorView, "Open")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notice.isShowing)
        // The cast fails if any fragment other than the web view is shown.
        val news = shown as WebViewFragment
        // The title is a resolvable text, so it is resolved against the app before comparing.
        assertEquals(app.getString(R.string.news_page_title), news.viewModel.title.get()!!.resolve(app))
        assertEquals(FixedUrls.NEWS.createUrl(AppUrlDefinition.LOCAL.url.baseUrl), shadowOf(findView<WebView>(news.requireView())!!).lastLoadedUrl)
        assertNoOverlap(news.requireView())

        // The fifth start: this version's notice was seen.
        startRootScreen()
        assertTrue(idleUntil { root.viewModel.hasShownStartup })
        // Robolectric keeps every dialog shown during the test, so a count of one Open dialog
        // means the fifth start added no notice.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { button(it.window!!.decorView, "Open") != null })
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
        // The sixth: the member page.
        startRootScreen()
        assertTrue(idleUntil { navController.currentDestination?.id == R.id.fragment_member })
    }

    @Test
    fun theFunctionReviewSheetsOpinionOpensTheOpinionPageAndAGoodRatingAsksForAStoreReviewLater() {
        startRootScreen()
        // As the traffic map opens it for the IC transit times.
        fun openSheet(): FunctionReviewSheetViewModel {
            // Navigates as the traffic map does for IC transit times; the view model comes from
            // the newly shown sheet, so each call returns a fresh sheet's model.
            navController.navigate(TrafficMapFragmentDirections.toFunctionReviewDialog(FunctionReviewType.IC_TRANSIT_TIME))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.dialog_function_review, navController.currentDestination?.id)
            return ViewModelProvider(shown)[FunctionReviewSheetViewModel::class.java]
        }
        val settings = root.kodein.direct.instance<ApplicationSettingUseCase>()
        openSheet().also {
            val dialog = (shown as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
            // The bottom sheet is passed as a view allowed to lie over the others in the overlap
            // check.
            assertNoOverlap(dialog, dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet))
        }.onClickOpinion()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isShowedIcTransitFunctionReview())
        assertEquals(R.id.fragment_web_view, navController.currentDestination?.id)
        assertEquals(ContentsUrls.OPINION.createUrl(AppUrlDefinition.LOCAL.url.baseUrl), shadowOf(findView<WebView>(shown.requireView())!!).lastLoadedUrl)
        // Back to the traffic map so the second sheet opens from there.
        navController.popBackStack()

        // Before a good rating no in-app review is pending, so the later true comes from the
        // button.
        assertFalse(settings.shouldShowInAppReview())
        openSheet().onClickGoodButton()
        shadowOf(Looper.getMainLooper()).idle()
        // A good rating closes the sheet without navigating away.
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
        assertTrue(settings.shouldShowInAppReview())
    }

    @Test
    fun aNonMembersNoticeOfThisVersionOpensTheMemberPage() {
        // The start's defaults, with the remote switch of the non-members' notice on.
        val config = RemoteConfigValues.getRemoteConfig()
        // The current values are carried over as strings along with the switch, so only the
        // non-members' switch differs from the normal defaults.
        val defaults = config.setDefaultsAsync(config.all.mapValues { it.value.asString() as Any } +
            (RemoteConfigKey.ENABLE_FREE_MEMBER_VER_UP_DIALOG.key to true))
        // The defaults task finishes through the main looper, so the loop sleeps and idles until
        // it completes.
        while (!defaults.isComplete) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-10T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_first_introduction_showed", true).putInt("appli_boot_count", 3).commit()
        startRootScreen()
        assertTrue(idleUntil { shownNotice() != null })
        val notice = shownNotice()!!
        val texts = shownTexts(notice.window!!.decorView)
        for (text in listOf(R.string.version_popup_free_member_description, R.string.main_menu_free_member_info_description,
                R.string.version_popup_free_member_message2)) assertTrue(app.getString(text) in texts)
        assertNoOverlap(notice.window!!.decorView)
        assertEquals(emptyList<String>(), resourceNamesAmong(texts))
        // For non-members, the same Open button goes to the member page instead of the news page.
        button(notice.window!!.decorView, "Open")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notice.isShowing)
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
    }
}
