package ads

import android.content.Context
import android.os.Looper
import app.common.RemoteConfigValues
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/** The app-open ad of a start, over the Mobile Ads stand-in (no ad network: every load fails). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppOpenAdJobTest : RunningProgram() {
    @Test
    fun aNonMembersStartAsksForTheAdOnTheLauncherAndTheRootScreenAndAMembersDoesNot() {
        // The remote switch on (its default is off), a later start after the introduction.
        val defaults = RemoteConfigValues.getRemoteConfig().setDefaultsAsync(mapOf<String, Any>(
            RemoteConfigKey.ENABLE_APP_OPEN_AD.key to true, RemoteConfigKey.INTERVAL_APP_OPEN_AD.key to 3600,
            RemoteConfigKey.START_DATE_TIME_FROM_INSTALL_APP_OPEN_AD.key to 0, RemoteConfigKey.MEMBER_INDUCTION_SPAN.key to 3))
        while (!defaults.isComplete) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_first_introduction_showed", true).putInt("appli_boot_count", 1).commit()
        val ads = app.kodein.direct.instance<AppOpenAdManager>()
        val loads = AtomicInteger()
        val counting = CoroutineScope(Dispatchers.Unconfined).launch { ads.finishLoadEventFlow.collect { loads.incrementAndGet() } }

        // The launcher loads one ahead, the root screen asks again to show it: both loads fail, nothing shows.
        startRootScreen()
        assertTrue(idleUntil { loads.get() == 2 })
        assertFalse(ads.isShowing)

        // A member's start asks for none.
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        startRootScreen()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, loads.get())
        assertFalse(ads.isLoading)
        counting.cancel()
    }
}
