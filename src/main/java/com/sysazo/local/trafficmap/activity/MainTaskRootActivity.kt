/*
 * The app's launch screen, which keeps the system splash screen up while start-up work decides
 * what the user sees first. onCreate installs the splash with a condition that holds it on screen,
 * then builds a TrafficMapStartupViewModel that is handed this activity as its StartupCallbacks.
 * Of those callbacks, showWelcomePage and showUpdateDialog swap in a condition that releases the
 * splash before showing their UI, while navigateToRoot passes the launch intent on to RootActivity
 * and closes this screen. Dependencies come from a Kodein container kept across configuration
 * changes.
 */
package com.sysazo.local.trafficmap.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import ads.AppOpenAdManager
import app.di2.UseCaseModuleHolder.useCaseModule
import app.model.PanelPreferences
import app.ui2.applyDefaultColors
import com.sysazo.local.trafficmap.presentation.welcomepage.WelcomePageFragment
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import di.permissionModule
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.android.retainedKodein
import org.kodein.di.generic.instance
import trafficmap.startup.StartupCallbacks
import trafficmap.startup.TrafficMapStartDialogListener
import trafficmap.startup.TrafficMapStartupViewModel

/**
 * メインタスクルート画面のアクティビティ.
 */
class MainTaskRootActivity : AppCompatActivity(), KodeinAware, StartupCallbacks {

    /**
     * Assigned in onCreate before super.onCreate, so any callback that reads it must run after
     * onCreate has started.
     */
    private lateinit var splashScreen: SplashScreen

    private val _parentKodein by closestKodein()

    /**
     * The container outlives configuration changes; it inherits the nearest parent container's
     * bindings and adds the use-case and permission modules.
     */
    override val kodein: Kodein by retainedKodein {
        extend(_parentKodein)
        import(useCaseModule)
        import(permissionModule(this@MainTaskRootActivity))
    }

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * With no trigger, each instance below is looked up only when the property is first read.
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    private val appSettingPref by instance<PanelPreferences>()
    private val appOpenAdManager by instance<AppOpenAdManager>()
    private val trafficLiveCameraUseCase by instance<TrafficLiveCameraUseCase>()
    private val applicationSettingRepository by instance<ApplicationSettingRepository>()
    /**
     * Returning false lets the splash be dismissed so the welcome page underneath becomes visible.
     */
    private object WelcomePageCondition : SplashScreen.KeepOnScreenCondition {
        override fun shouldKeepOnScreen(): Boolean {
            return false
        }
    }
    /**
     * Returning true holds the splash on screen until another condition replaces it.
     */
    private object SplashDoneCondition : SplashScreen.KeepOnScreenCondition {
        override fun shouldKeepOnScreen(): Boolean {
            return true
        }
    }
    /**
     * Returning false releases the splash so the update dialog is not hidden behind it.
     */
    private object UpdateDialogCondition : SplashScreen.KeepOnScreenCondition {
        override fun shouldKeepOnScreen(): Boolean {
            return false
        }
    }

    override fun showWelcomePage() {
        splashScreen.setKeepOnScreenCondition(WelcomePageCondition)
        supportFragmentManager.commit {
            val welcomePageFragment = WelcomePageFragment()
            add(R.id.fragment_welcome_page_container, welcomePageFragment)
        }
    }

    /**
     * 画面を構築する.
     * @param savedInstanceState 画面の保存データ.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash library needs installSplashScreen called before super.onCreate.
        splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(SplashDoneCondition)
        super.onCreate(savedInstanceState)
        // Each launch counts a boot: the first-boot rules and the start-up content's member prompt read the count.
        if (savedInstanceState == null) applicationSettingRepository.run { saveBootCount(getBootCount() + 1) }
        // The factory ignores the requested class and always builds the startup view model; a
        // request for any other type fails the cast, which becomes IllegalArgumentException. The
        // provider keeps the instance for this activity across recreation.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(
                        TrafficMapStartupViewModel(
                            this@MainTaskRootActivity,
                            appSettingPref,
                            trafficLiveCameraUseCase,
                            appOpenAdManager
                        )
                    )
                }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            }
        })[TrafficMapStartupViewModel::class.java]

        window.statusBarColor = ContextCompat.getColor(this, R.color.app_main_color)
        setContentView(R.layout.activity_main_task_root)
    }

    /**
     * The hand-off shows no transition, and finish() removes this screen from the back stack. A link
     * or a push's extras that started the app go on to the root screen, which acts on them.
     */
    override fun navigateToRoot() {
        // putExtras(intent) copies every extra of the launch intent onto the new one.
        Intent(this, RootActivity::class.java).setData(intent.data).putExtras(intent).run {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(this)
        }
        finish()
    }

    override fun showUpdateDialog() {
        // The dialog is built with both cancel paths off, so leaving it depends on the positive
        // action's listener.
        splashScreen.setKeepOnScreenCondition(UpdateDialogCondition)
        MaterialDialog.Builder(this).apply {
            applyDefaultColors()
            title(R.string.update_dialog_title)
            content(R.string.update_dialog_message)
            positiveText(R.string.update_dialog_action)
            onPositive(TrafficMapStartDialogListener(this@MainTaskRootActivity))
            cancelable(false)
            canceledOnTouchOutside(false)
            show()
        }
    }
}
