/*
 * Builds a RootViewModel from dependencies gathered around the activity: five are looked up
 * through Kodein instance delegates on the activity, memberUseCase and appUrls are read from
 * activity properties, and the FlagStore comes from the lazyTarget passed in. Every failure while
 * resolving, casting or constructing is caught by runCatching and rethrown as
 * IllegalArgumentException, so callers see one exception type.
 */
package app.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.FlagStore
import app.model.MapSpotIconPrefs
import app.model.PanelPreferences
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import com.sysazo.local.trafficmap.usecase.LogUseCase
import org.kodein.di.generic.instance

class RootViewModelFactory(
    private val activity: RootActivity,
    private val lazyTarget: Lazy<*>
) : ViewModelProvider.Factory {

    /**
     * The whole body runs on each create call, so dependencies are looked up afresh for every view
     * model built.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            runCatching {
                // Resolve the dependencies lazily from the activity's injector
                val initializeUseCaseLazy by activity.instance<InitializeUseCase>()
                val logUseCaseLazy by activity.instance<LogUseCase>()
                val panelPreferencesLazy by activity.instance<PanelPreferences>()
                val dataSettingUseCaseLazy by activity.instance<DataSettingUseCase>()
                val mapSpotIconPrefLazy by activity.instance<MapSpotIconPrefs>()
                // Reading a delegated local triggers its lookup, so a missing binding throws here,
                // inside runCatching.
                val initializeUseCase = initializeUseCaseLazy as InitializeUseCase
                val logUseCase = logUseCaseLazy as LogUseCase
                val memberUseCase = activity.memberUseCase
                val dataSettingUseCase = dataSettingUseCaseLazy as DataSettingUseCase
                val panelPreferences = panelPreferencesLazy as PanelPreferences
                val appUrls = activity.appUrls
                val mapSpotIconPref = mapSpotIconPrefLazy as MapSpotIconPrefs
                // lazyTarget is typed Lazy<*>, so its value needs a cast; any other type throws
                // and becomes IllegalArgumentException.
                val flagStore = lazyTarget.value as FlagStore
                // Arguments are positional, so this order must match RootViewModel's constructor;
                // note mapSpotIconPref precedes appUrls.
                modelClass.cast(RootViewModel(
                    activity,
                    initializeUseCase,
                    logUseCase,
                    memberUseCase,
                    dataSettingUseCase,
                    panelPreferences,
                    mapSpotIconPref,
                    appUrls,
                    flagStore
                ))
            }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
}
