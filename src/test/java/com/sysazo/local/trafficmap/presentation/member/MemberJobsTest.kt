package com.sysazo.local.trafficmap.presentation.member

import android.app.AlarmManager
import android.content.Context
import app.common.RemoteConfigValues
import app.root.MemberStatusRunnable
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuFragment
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuItemType
import com.sysazo.local.trafficmap.usecase.MemberUseCase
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

/** Membership on the running root screen: the member page, a purchase from it, and the course select of the first start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MemberJobsTest : RunningProgram() {
    private fun memberPageUrl(from: MemberPageFrom) = "${AppUrlDefinition.LOCAL.url.baseUrl}user/account/top?from=${from.param}"

    /** Every text view's text under [view], shown or still coming in (a snackbar slides in). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMemberPageLoadsTheServersPageAndAPurchaseFindsNoStore() {
        // A second start after the introduction: no course select and no start-up member prompt over the menu.
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_first_introduction_showed", true).putInt("appli_boot_count", 1).commit()
        startRootScreen()
        selectTab(R.id.fragment_main_menu)
        (shown as MainMenuFragment).viewModel.onClickList(MainMenuItemType.FREE_MEMBER_INFO)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val page = shown as MemberFragment
        assertEquals(app.getString(R.string.member_promote_webview_title), page.viewModel.title.get()!!.resolve(app))
        val webView = findView<WebView>(page.requireView())!!
        assertEquals(memberPageUrl(MemberPageFrom.MEMBER_INFO), shadowOf(webView).lastLoadedUrl)
        assertNoOverlap(page.requireView())

        // The page's buy button: its device link goes through the web view's client to the billing action.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "device:billing?purchaseId=member_monthly&from=member_info")
        val noStore = app.getString(R.string.member_billing_purchase_error)
        assertTrue(texts(root.window.decorView).toString(), idleUntil { noStore in texts(root.window.decorView) })
        assertFalse(page.viewModel.isProgressVisible.get())
        assertFalse(root.kodein.direct.instance<MemberUseCase>().isMember)
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
    }

    @Test
    fun theFirstStartsCourseSelectLeadsToTheMemberPageAndIsNotShownAgain() {
        startRootScreen()
        val courseSelect = root.findViewById<View>(R.id.course_select_fragment)!!
        assertEquals(View.VISIBLE, courseSelect.visibility)
        assertNoOverlap(courseSelect)
        // The paid course's button.
        findView<Button>(courseSelect)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        assertEquals(memberPageUrl(MemberPageFrom.FIRST_INTRODUCTION), shadowOf(findView<WebView>(shown.requireView())!!).lastLoadedUrl)
        assertEquals(View.GONE, courseSelect.visibility)
        assertTrue(app.getSharedPreferences("app_info", Context.MODE_PRIVATE).getBoolean("pref_key_first_introduction_showed", false))
    }

    @Test
    fun afterTheDeviceTurnsTheFirstStartsCourseSelectLeadsToTheMemberPage() {
        startRootScreen()
        // The root screen made anew, as when the device turns.
        turnTheDevice()
        val courseSelect = root.findViewById<View>(R.id.course_select_fragment)!!
        assertEquals(View.VISIBLE, courseSelect.visibility)
        findView<Button>(courseSelect)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
    }

    @Test
    fun aFirstStartSchedulesTheWeekendPushAndBecomingAMemberWithdrawsIt() {
        val defaults = RemoteConfigValues.getRemoteConfig().setDefaultsAsync(mapOf<String, Any>(RemoteConfigKey.MEMBER_INDUCTION_SPAN.key to 3,
            RemoteConfigKey.LOCAL_PUSH_FIRST_WEEKEND.key to """{"title":"Weekend","message":"Check the jams","dayOfTheWeek":7,"deviceTag":"device:nativecontents","deviceTagParams":[{"key":"page","value":"member"}]}"""))
        while (!defaults.isComplete) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle() }
        startRootScreen()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Scheduled, and marked as set (the mark, which the withdrawal reads, follows the alarm on the scheduler's worker).
        val appInfo = app.getSharedPreferences("app_info", Context.MODE_PRIVATE)
        assertTrue(idleUntil { alarms.scheduledAlarms.isNotEmpty() && appInfo.getBoolean("pref_key_weekend_push_set", false) })
        // The purchase's verified course, as the status check's answer would store it (the stand-in never answers paid).
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        MemberStatusRunnable(root.viewModel, CourseType.NO_MEMBER).run()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
