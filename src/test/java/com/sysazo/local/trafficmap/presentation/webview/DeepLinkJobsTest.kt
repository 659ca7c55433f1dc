package com.sysazo.local.trafficmap.presentation.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.activity.MainTaskRootActivity
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.member.MemberFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

/** Links handed to the root screen (a push's or another app's intent) and the in-app web view they open. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkJobsTest : RunningProgram() {
    /** A later start after the introduction, so that no start-up member prompt navigates. */
    @Before
    fun laterStart() {
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_first_introduction_showed", true).putInt("appli_boot_count", 1).commit()
    }

    @Test
    fun aLinkInTheStartingIntentOpensTheScreenItNames() {
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit().putBoolean("pref_key_welcome_page_showed", true).commit()
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        // The weekend push's link to the member page, in the intent that starts the root screen.
        val intent = shadowOf(launcher).nextStartedActivity.setData(Uri.parse("device:nativecontents?page=member&from=weekend_local_push"))
        root = Robolectric.buildActivity(RootActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        val page = shown as MemberFragment
        assertEquals("${AppUrlDefinition.LOCAL.url.baseUrl}user/account/top?from=weekend_local_push",
            shadowOf(findView<WebView>(page.requireView())!!).lastLoadedUrl)
    }

    @Test
    fun aPushedWebPageOpensInTheInAppWebViewAndItsBackLinkCloses() {
        startRootScreen()
        val url = "${AppUrlDefinition.LOCAL.url.baseUrl}article/article?articleId=84&newsKey=2024-12-20"
        val push = Intent(app, RootActivity::class.java)
            .putExtra("firebaseUrl", "device:newwebview?url=${Uri.encode(url)}&title=${Uri.encode("お知らせ")}")
        // As the system hands a new intent to the running screen.
        ReflectionHelpers.callInstanceMethod<Unit>(root, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, push))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_web_view, navController.currentDestination?.id)
        val page = shown as WebViewFragment
        assertEquals("お知らせ", page.viewModel.title.get()!!.resolve(app))
        val webView = findView<WebView>(page.requireView())!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page's own link back goes through the web view's client.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "device:backscreen")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
    }
}
