/*
 * Starts the traffic-map application and drives app-open ads from activity lifecycle events. The
 * Kodein container is built lazily, and the URL, header and ad-manager fields resolve from it on
 * first read, so onCreate's use of appUrls and requestHeader is what builds the container.
 * onCreate then starts the navigation engine, creates notification channels, initializes Firebase
 * analytics and remote config, and launches background startup work. Last, it registers itself for
 * lifecycle callbacks: a MainTaskRootActivity preloads an ad, and a RootActivity shows one when
 * created and, behind a remote-config flag, on every start.
 */
package com.sysazo.local.trafficmap

import android.app.Activity
import android.app.Application
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ads.AppOpenAdManager

import app.analytics.AnalyticsLogger
import app.deviceid.DeviceIdentity
import app.navi.param.NaviInitializeParam

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.sysazo.local.trafficmap.activity.MainTaskRootActivity
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.AppLanguage
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannel
import com.sysazo.local.trafficmap.data.notification.DriveNotificationChannelGroup
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.trafficmap.CallbackForwarder
import com.sysazo.navi.NaviApplication

import app.di2.ApiModule
import app.di2.BillingClientModule
import app.di2.DeviceModuleBinding
import app.di2.MainBindings
import app.di2.NewsMaintenanceBinding
import app.di2.PreferencesModule
import app.di2.ServiceRegistrationModule
import app.di2.TrafficMapBindings
import app.di2.UrlConstModule
import app.di2.UrlModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.model.ContextStore

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

import app.common.RemoteConfigFetchLambda
import app.common.RemoteConfigValues
import app.common.RemoteConfigFetchFailureListener

import reporting.ErrorReporterHolder

import com.google.firebase.FirebaseApp

import startup.startupCoroutine

/**
 * 交通マップアプリケーションクラス
 */
class DriveApplication : NaviApplication(), KodeinAware, Application.ActivityLifecycleCallbacks {
    /**
     * Resolved from kodein on first access, which happens only in the lifecycle callbacks after
     * onCreate has registered them.
     */
    private val appOpenAdManager: AppOpenAdManager by instance()
    private val appUrls: AppUrls by instance()
    private val requestHeader: RequestHeader by instance()

    var pendingIntent: Intent? = null

    /**
     * Kodein.lazy defers running these module constructors until the first resolution, by which
     * time applicationContext is set; allowOverride = false makes a duplicate binding of an
     * already bound type an error instead of a replacement.
     */
    override val kodein: Kodein =
        Kodein.lazy {
            import(
                UrlModule.urlModule,
                allowOverride = false,
            )
            import(UrlConstModule.urlConstModule, allowOverride = false)
            import(Kodein.Module("NetModule", init = ServiceRegistrationModule(applicationContext)))
            import(ApiModule.module)
            import(Kodein.Module("ApplicationModule", init = NewsMaintenanceBinding(applicationContext)))
            import(Kodein.Module("RoomModule", init = TrafficMapBindings(applicationContext)))
            import(Kodein.Module("BillingModule", init = BillingClientModule(applicationContext)))
            import(
                Kodein.Module(
                    "RepositoryModule",
                    init = MainBindings(applicationContext, applicationContext.filesDir.parent),
                ),
            )
            import(Kodein.Module("PreferenceModule", init = PreferencesModule(applicationContext)))
            import(Kodein.Module("DeviceModule", init = DeviceModuleBinding(applicationContext)))
        }

    override fun onCreate() {
        super.onCreate()
        // Runs before startNavi, whose parameters read the guide language through AppLanguage.
        AppLanguage.createPreference(applicationContext)
        // The navigation engine: the app's guide language and device id, its requests under the
        // base URL of the app's URL environment with the app's request headers, default settings.
        startNavi(
            NaviInitializeParam(
                NaviInitializeParam.BaseParam(
                    AppLanguage.findLibraGuideLanguageByStr(),
                    uuid = DeviceIdentity.getOrCreateUuid(this, getString(R.string.identification)),
                ),
                NaviInitializeParam.UrlParam(appUrls.baseUrl) { requestHeader.libraRequestHeader(this) },
                NaviInitializeParam.NaviSettingsParam(),
            ),
        )

        // チャンネル作成
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.run {
            // Every group is registered before the channels are created, so a channel naming a
            // group id finds it; if the as? cast gives null, all of this is skipped.
            DriveNotificationChannelGroup.values().forEach { group ->
                createNotificationChannelGroup(
                    NotificationChannelGroup(group.groupId, getString(group.groupNameResId)),
                )
            }
            // Re-creating a channel that already exists only updates its name and description, so
            // user-changed channel settings survive each launch.
            createNotificationChannels(DriveNotificationChannel.initChannels(this@DriveApplication))
        }
        // Initialized before FirebaseAnalytics.getInstance and the remote config below use it.
        FirebaseApp.initializeApp(this)
        // Firebase Analyticsの初期化
        AnalyticsLogger.analytics =
            FirebaseAnalytics.getInstance(this).apply {
                setAnalyticsCollectionEnabled(true)
            }

        AnalyticsLogger.resources = this.resources

        // remoteConfigの初期化
        RemoteConfigValues.getRemoteConfig().apply {
            val configSettings =
                FirebaseRemoteConfigSettings.Builder()
                    .build()
            setConfigSettingsAsync(configSettings)
            // These XML defaults answer getBoolean and similar reads until fetched values are
            // activated.
            setDefaultsAsync(R.xml.remote_config_defaults)
            // 3600 is the cache expiration in seconds, so values fetched within the last hour are
            // reused without a network call; fetch alone does not activate them.
            fetch(3600L)
                .addOnSuccessListener(CallbackForwarder(RemoteConfigFetchLambda(this)))
                .addOnFailureListener(RemoteConfigFetchFailureListener())
        }
        ErrorReporterHolder.context = ContextStore(this)
        // Not awaited: onCreate returns while startup work is still running, and this scope is
        // never cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            startupCoroutine(this@DriveApplication)
        }

        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        // MainTaskRootActivity is tested first, so a class matching both types only preloads and
        // does not show.
        if (activity is MainTaskRootActivity) {
            if (appOpenAdManager.shouldShowAd()) {
                appOpenAdManager.loadAd(false, null)
            }
        } else if (activity is RootActivity) {
            appOpenAdManager.showAppOpenAdIfAvailable(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // A new RootActivity gets both onActivityCreated and onActivityStarted, so with the flag
        // on, showAppOpenAdIfAvailable is called twice at launch; the flag reads the defaults
        // until fetched values are active.
        if (activity is RootActivity && RemoteConfigValues.getBoolean(RemoteConfigKey.ENABLE_APP_OPEN_AD_TO_FOREGROUND)) {
            appOpenAdManager.showAppOpenAdIfAvailable(activity)
        }
    }

    /**
     * The remaining callbacks are required by ActivityLifecycleCallbacks and do nothing here.
     */
    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
