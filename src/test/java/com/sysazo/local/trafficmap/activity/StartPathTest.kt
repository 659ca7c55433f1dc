package com.sysazo.local.trafficmap.activity

import android.content.Context
import android.os.Looper
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The program's start: its Application (from the manifest), the launcher activity, then (its first run) the welcome page. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /** The stand-in backend, chosen as the debug setting's contents-URL environment `local` does. */
    @Before
    fun startServer() {
        StubServer.start(0)
        RuntimeEnvironment.getApplication().getSharedPreferences("CONFIG_DEBUG_SETTING", Context.MODE_PRIVATE).edit()
            .putString("PREF_KEY_CONTENTS_URL_KEY", AppUrlDefinition.LOCAL.key).commit()
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun firstRunShowsTheWelcomePage() {
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container))
    }
}
