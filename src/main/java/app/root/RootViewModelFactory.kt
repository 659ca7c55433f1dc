package app.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.FlagStore
import app.model.MapSpotIconPref
import app.model.PanelPreferences
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import com.sysazo.local.trafficmap.usecase.LogUseCase
import gs.i0_2
import gs.n0_2
import gs.q_2

/**
 * lazyTarget must yield a FlagStore; it is read only when create runs.
 */
class RootViewModelFactory(
    private val activity: RootActivity,
    private val lazyTarget: Lazy<*>
) : ViewModelProvider.Factory {

    /**
     * Any failure while resolving or casting is reported as IllegalArgumentException, not only a
     * wrong modelClass; the original exception is discarded.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            runCatching {
                // Resolve the dependencies lazily from the activity's injector
                val initializeUseCaseLazy = q_2.a(activity, n0_2.a(object : i0_2<InitializeUseCase>() {}.superType)).a(null)
                val logUseCaseLazy = q_2.a(activity, n0_2.a(object : i0_2<LogUseCase>() {}.superType)).a(null)
                val panelPreferencesLazy = q_2.a(activity, n0_2.a(object : i0_2<PanelPreferences>() {}.superType)).a(null)
                val dataSettingUseCaseLazy = q_2.a(activity, n0_2.a(object : i0_2<DataSettingUseCase>() {}.superType)).a(null)
                val mapSpotIconPrefLazy = q_2.a(activity, n0_2.a(object : i0_2<MapSpotIconPref>() {}.superType)).a(null)
                // Values are read only after all lazies are obtained; a value of the wrong type
                // throws and ends in the exception below.
                val initializeUseCase = initializeUseCaseLazy.value as InitializeUseCase
                val logUseCase = logUseCaseLazy.value as LogUseCase
                val memberUseCase = activity.memberUseCase
                val dataSettingUseCase = dataSettingUseCaseLazy.value as DataSettingUseCase
                val panelPreferences = panelPreferencesLazy.value as PanelPreferences
                val appUrls = activity.appUrls
                val mapSpotIconPref = mapSpotIconPrefLazy.value as MapSpotIconPref
                val flagStore = lazyTarget.value as FlagStore
                // Argument order must match the RootViewModel constructor; mapSpotIconPref comes
                // before appUrls.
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
