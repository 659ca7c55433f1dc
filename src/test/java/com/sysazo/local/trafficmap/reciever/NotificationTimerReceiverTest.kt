/*
 * Checks the first-weekend push from both ends inside the running Application that RunningProgram
 * supplies. Two tests drive NotificationTimerReceiver, either directly or through an alarm's
 * PendingIntent, and inspect what the shadow NotificationManager holds. The other two seed the
 * remote-config default for the push and build a RootViewModel from a Kodein container extended
 * from the Application's. They record scheduleFirstBootPush calls through a
 * java.lang.reflect.Proxy that implements TrafficMapView. The defaults must be applied before
 * WeekendPushScheduler runs, and the view must be set before the run that is expected to schedule.
 */
package com.sysazo.local.trafficmap.reciever

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import app.common.RemoteConfigValues
import app.model.FlagStore
import app.model.MapSpotIconPrefs
import app.model.PanelPreferences
import app.root.RootViewModel
import app.root.TrafficMapView
import app.root.WeekendPushScheduler
import com.sysazo.components.jaltator.NTGPSLogService
import com.sysazo.local.trafficmap.DriveApplication
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannel
import com.sysazo.local.trafficmap.data.notification.NotifyIds
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.weekend.FirstBootUserLocalPushData
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import com.sysazo.local.trafficmap.usecase.LogUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.sysazo.local.trafficmap.RunningProgram
import org.kodein.di.direct
import org.kodein.di.Kodein
import app.di2.UseCaseModuleHolder
import org.kodein.di.generic.instance
import org.kodein.di.generic.bind
import app.data.ContextProvider
import app.data.MapPresenter
import android.content.Context
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import android.os.IBinder
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import java.lang.reflect.Proxy
import java.util.Calendar

/** The first-weekend push: scheduled for a first boot of a non-member, its alarm's broadcast posts the notice. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationTimerReceiverTest : RunningProgram() {
    /**
     * Set in start(); its shadow keeps each notification the receiver posts, looked up by notify
     * id.
     */
    private lateinit var notifications: NotificationManager

    /** As StartPathTest: the GPS-log binder is registered before the Application (which creates the channels) starts. */
    @Before
    fun start() {
        notifications = app.getSystemService(NotificationManager::class.java)!!
    }

    /** The broadcast as RootActivity.scheduleFirstBootPush sets it on the alarm. */
    private fun pushIntent(channelId: String = app.getString(DriveNotificationChannel.NOTICE.id), title: String = "Weekend") =
        Intent(app, NotificationTimerReceiver::class.java)
            .putExtra("NOTIFICATION_CHANNEL_ID", channelId)
            .putExtra("NOTIFICATION_NOTIFY_ID", NotifyIds.NOTICE)
            .putExtra("NOTIFICATION_TITLE", title)
            .putExtra("NOTIFICATION_MESSAGE", "Check the jams")
            .putExtra("NOTIFICATION_DEVICE_TAG_URL", "device:nativecontents?page=member&from=weekend_local_push")

    @Test
    fun theAlarmsBroadcastPostsTheNoticeOnItsChannel() {
        val alarms = app.getSystemService(AlarmManager::class.java)!!
        // Request code 1 with FLAG_UPDATE_CURRENT keeps one PendingIntent for this intent, and
        // FLAG_IMMUTABLE keeps its extras as built.
        val operation = PendingIntent.getBroadcast(app, 1, pushIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, operation)
        // The shadow alarm manager only records the alarm, so the operation is sent by hand; the
        // broadcast is then delivered when the main looper is idled.
        shadowOf(alarms).nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(notifications).getNotification(NotifyIds.NOTICE)!!
        assertEquals(app.getString(DriveNotificationChannel.NOTICE.id), posted.channelId)
        // The channel must exist on the manager, not only be named on the notification.
        assertNotNull(notifications.getNotificationChannel(posted.channelId))
        assertEquals("Weekend", posted.extras.getString("android.title"))
        // The device tag URL extra comes back as the data of the content intent, behind the launch
        // scheme and host shown here.
        assertEquals("launchapp://trafficmap.example/device:nativecontents?page=member&from=weekend_local_push",
            shadowOf(posted.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aBroadcastWithoutChannelTitleOrIdPostsNothing() {
        // Each call breaks one extra of an otherwise valid intent: an unknown channel id, a blank
        // title, or a notify id of -1. None of them may post anything.
        val receiver = NotificationTimerReceiver()
        receiver.onReceive(app, pushIntent(channelId = "no such channel"))
        receiver.onReceive(app, pushIntent(title = " "))
        receiver.onReceive(app, pushIntent().putExtra("NOTIFICATION_NOTIFY_ID", -1))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    /** The scheduler on the root view model as RootViewModelFactory builds it; the root screen is only recorded. */
    @Test
    fun aFirstBootIsScheduledOnceOnTheConfiguredDayAt18() {
        // Yesterday's weekday, so the next such day is six days ahead. For example, on a Wednesday
        // the target is Tuesday, six days later.
        val target = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.get(Calendar.DAY_OF_WEEK)
        val defaults = RemoteConfigValues.getRemoteConfig().setDefaultsAsync(mapOf<String, Any>(RemoteConfigKey.LOCAL_PUSH_FIRST_WEEKEND.key to
            """{"title":"Weekend","message":"Check the jams","dayOfTheWeek":$target,"deviceTag":"device:nativecontents","deviceTagParams":[{"key":"page","value":"member"}]}"""))
        // Waits for the defaults task, idling the main looper every 20 ms so that work queued
        // there can run.
        while (!defaults.isComplete) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

        val scheduled = mutableListOf<Calendar>()
        // The root screen's container: the Application's, with the use cases (RootActivity.kodein)
        // with the map presenter that RootActivityDriveProvider makes when the root screen has none
        val kodein = Kodein {
            extend(app.kodein)
            import(UseCaseModuleHolder.useCaseModule)
            // The presenter gets a ContextProvider whose context is the Application.
            bind<MapPresenter>() with instance(MapPresenter(object : ContextProvider { override val context: Context = app }))
        }.direct
        val viewModel = RootViewModel(null, kodein.instance<InitializeUseCase>(), kodein.instance<LogUseCase>(),
            kodein.instance<MemberUseCase>(), kodein.instance<DataSettingUseCase>(), kodein.instance<PanelPreferences>(),
            kodein.instance<MapSpotIconPrefs>(), kodein.instance<AppUrls>(), kodein.instance<FlagStore>())
        // Every call on the view returns null. Only scheduleFirstBootPush is checked: its data
        // title is asserted and its Calendar is kept.
        viewModel.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrafficMapView::class.java)) { _, method, args ->
            if (method.name == "scheduleFirstBootPush") {
                assertEquals("Weekend", (args[0] as FirstBootUserLocalPushData).title)
                scheduled += args[1] as Calendar
            }
            null
        } as TrafficMapView

        runBlocking { WeekendPushScheduler(viewModel).schedule() }
        // A second run on a new scheduler must not schedule again. single() fails on zero calls or
        // on two, so the once-only rule must hold across scheduler instances.
        runBlocking { WeekendPushScheduler(viewModel).schedule() }
        val at = scheduled.single()
        assertEquals(target, at.get(Calendar.DAY_OF_WEEK))
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))
        // Days from now to the alarm are six days plus (18 minus the current hour). That gives
        // 5.25 days at 23:00 and 6.75 days at 00:00, so the open bounds of 5 and 7 hold at any
        // hour.
        val days = (at.timeInMillis - System.currentTimeMillis()) / 86_400_000.0
        assertTrue("$days", days > 5 && days < 7)
    }

    /** A run while the root screen is gone (its view model cleared) schedules nothing, and a later run with the screen still does. */
    @Test
    fun aFirstBootRunWithoutTheRootScreenLeavesThePushToTheNextRun() {
        // Day 7 is set here, but this test checks only whether a call happens, not when it is due.
        val defaults = RemoteConfigValues.getRemoteConfig().setDefaultsAsync(mapOf<String, Any>(RemoteConfigKey.LOCAL_PUSH_FIRST_WEEKEND.key to
            """{"title":"Weekend","message":"Check the jams","dayOfTheWeek":7,"deviceTag":"device:nativecontents","deviceTagParams":[]}"""))
        while (!defaults.isComplete) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val kodein = Kodein {
            extend(app.kodein)
            import(UseCaseModuleHolder.useCaseModule)
            bind<MapPresenter>() with instance(MapPresenter(object : ContextProvider { override val context: Context = app }))
        }.direct
        val viewModel = RootViewModel(null, kodein.instance<InitializeUseCase>(), kodein.instance<LogUseCase>(),
            kodein.instance<MemberUseCase>(), kodein.instance<DataSettingUseCase>(), kodein.instance<PanelPreferences>(),
            kodein.instance<MapSpotIconPrefs>(), kodein.instance<AppUrls>(), kodein.instance<FlagStore>())

        // Runs before any view is set on the view model. Nothing can be recorded, and the push
        // must stay due for the next run.
        runBlocking { WeekendPushScheduler(viewModel).schedule() }
        var scheduled = 0
        viewModel.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrafficMapView::class.java)) { _, method, _ ->
            if (method.name == "scheduleFirstBootPush") scheduled++
            null
        } as TrafficMapView
        // With the view now set, this run must be the one that schedules, so exactly one call is
        // counted.
        runBlocking { WeekendPushScheduler(viewModel).schedule() }
        assertEquals(1, scheduled)
    }
}
