package com.sysazo.local.trafficmap.presentation.webview

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.map2.TyphoonEventViewModel
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.activity.MainTaskRootActivity
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.intent.IntentActionConfig
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannel
import com.sysazo.local.trafficmap.data.notification.NotifyIds
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.member.MemberFragment
import com.sysazo.local.trafficmap.presentation.ordinarymap.OrdinaryMapFragment
import com.sysazo.local.trafficmap.presentation.welcomepage.WelcomePageViewModel
import com.sysazo.local.trafficmap.reciever.NotificationTimerReceiver
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import soldavio.OrdinaryMapType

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

    /**
     * As a device opens [intent]: the activity that the manifest resolves it to (the launcher), started with it, then the
     * root screen that it hands over to, after the welcome pages on a first start.
     */
    private fun openThroughTheLauncher(intent: Intent) {
        val target = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(MainTaskRootActivity::class.java.name, target.name)
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java, Intent(intent).setClassName(app, target.name)).setup().get()
        val welcome = { launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container) }
        idleUntil { welcome() != null || shadowOf(launcher).peekNextStartedActivity() != null }
        // Each page's button, and whatever the permission dialogs answer, moves on.
        welcome()?.let { page -> ViewModelProvider(page)[WelcomePageViewModel::class.java].run { pageTypeList.value!!.forEach { doNextAction() } } }
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        root = Robolectric.buildActivity(RootActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The start's account check has answered (a changed course goes back to the traffic map).
        idleUntil { root.viewModel.memberStatusDisposable?.isDisposed != false }
    }

    private fun link(tag: String) = Intent(Intent.ACTION_VIEW, Uri.parse("${IntentActionConfig.INTENT_SCHEME_HOST}/$tag"))

    @Test
    fun theWeekendPushsTapOpensThePageItsLinkNames() {
        NotificationTimerReceiver().onReceive(app, Intent(app, NotificationTimerReceiver::class.java)
            .putExtra("NOTIFICATION_CHANNEL_ID", app.getString(DriveNotificationChannel.NOTICE.id))
            .putExtra("NOTIFICATION_NOTIFY_ID", NotifyIds.NOTICE)
            .putExtra("NOTIFICATION_TITLE", "Weekend").putExtra("NOTIFICATION_MESSAGE", "Check the jams")
            .putExtra("NOTIFICATION_DEVICE_TAG_URL", "device:nativecontents?page=member&from=weekend_local_push"))
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        openThroughTheLauncher(shadowOf(shadowOf(notifications).getNotification(NotifyIds.NOTICE)!!.contentIntent).savedIntent)
        // A non-member: the member page.
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        val page = shown as MemberFragment
        assertNoOverlap(page.requireView())
        assertEquals("${AppUrlDefinition.LOCAL.url.baseUrl}user/account/top?from=weekend_local_push",
            shadowOf(findView<WebView>(page.requireView())!!).lastLoadedUrl)
    }

    @Test
    fun aLinkOrAPushHandedToTheLauncherDoesWhatItsTagSays() {
        // A first start: the link's screen opens after the welcome pages.
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit().clear().commit()
        openThroughTheLauncher(link("nativecontents?page=rainfall"))
        assertTrue(shown is OrdinaryMapFragment)
        val soldaVio = root.supportFragmentManager.findFragmentById(R.id.soldavio_fragment)!!
        assertEquals(OrdinaryMapType.RAIN_FALL, ViewModelProvider(soldaVio)[TyphoonEventViewModel::class.java].mapType)

        // A push's page, in the extras of the launcher's intent as the push's tap hands them.
        val url = "${AppUrlDefinition.LOCAL.url.baseUrl}article/article?articleId=84&newsKey=2024-12-20"
        openThroughTheLauncher(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("firebaseUrl", "newwebview?url=${Uri.encode(url)}"))
        assertEquals(R.id.fragment_web_view, navController.currentDestination?.id)
        assertEquals(url, shadowOf(findView<WebView>(shown.requireView())!!).lastLoadedUrl)

        // A tag that the app does not know: the traffic map stays.
        openThroughTheLauncher(link("nosuchtag"))
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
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
        assertNoOverlap(page.requireView())
        assertEquals("お知らせ", page.viewModel.title.get()!!.resolve(app))
        val webView = findView<WebView>(page.requireView())!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page's own link back goes through the web view's client.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "device:backscreen")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
    }

    @Test
    fun afterTheDeviceTurnsAPushedWebPagesBackLinkCloses() {
        startRootScreen()
        val push = Intent(app, RootActivity::class.java).putExtra("firebaseUrl", "device:newwebview?url=${Uri.encode(AppUrlDefinition.LOCAL.url.baseUrl)}")
        ReflectionHelpers.callInstanceMethod<Unit>(root, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, push))
        shadowOf(Looper.getMainLooper()).idle()
        // The root screen made anew, as when the device turns; the page is restored.
        turnTheDevice()
        val webView = findView<WebView>(shown.requireView())!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "device:backscreen")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
    }

    @Test
    fun aPagesPostLinkSendsItsFormAndShowsTheAnswer() {
        // A form's server that answers with the method and the form it got.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/form") { ex ->
            val answer = "${ex.requestMethod} ${ex.requestBody.readBytes().decodeToString()}".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        startRootScreen()
        val push = Intent(app, RootActivity::class.java).putExtra("firebaseUrl", "device:newwebview?url=${Uri.encode(AppUrlDefinition.LOCAL.url.baseUrl)}")
        ReflectionHelpers.callInstanceMethod<Unit>(root, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, push))
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findView<WebView>(shown.requireView())!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "post:http://${server.address.address.hostAddress}:${server.address.port}/form?name=a&id=1")
        idleUntil { shadowOf(webView).lastLoadDataWithBaseURL != null }
        server.stop(0)
        assertEquals("POST name=a&id=1", shadowOf(webView).lastLoadDataWithBaseURL?.data)
    }
}
