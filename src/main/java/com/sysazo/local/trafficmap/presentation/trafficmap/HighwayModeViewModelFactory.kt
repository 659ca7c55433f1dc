/*
 * Creates a TrafficMapHighwayModeViewModel when a ViewModelProvider asks for one. It passes the
 * fragment as the navigator and resolves the other four arguments from the Kodein container of the
 * given KodeinAware.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class HighwayModeViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: TrafficMapFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while resolving dependencies ends up as the null-cast error below.
        val viewModel = runCatching {
            val directKodein = kodeinAware.kodein.direct
            // Class.cast throws ClassCastException when modelClass is not a supertype of
            // TrafficMapHighwayModeViewModel, for example when this factory is asked for
            // SapaInfoViewModel. runCatching turns that into null, and requireNotNull then throws
            // IllegalArgumentException.
            modelClass.cast(
                TrafficMapHighwayModeViewModel(
                    navigator = fragment,
                    mapStateController = directKodein.instance(),
                    memberUseCase = directKodein.instance(),
                    trafficMapUseCase = directKodein.instance(),
                    viewPartsStateController = directKodein.instance()
                )
            )
        }.getOrNull()
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
