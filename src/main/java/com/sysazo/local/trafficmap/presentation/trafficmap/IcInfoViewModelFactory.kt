/*
 * Creates a TrafficMapIcInfoViewModel for a ViewModelProvider. It uses the fragment as the
 * navigator and resolves the traffic map use case, member use case and view parts state controller
 * from the Kodein container of the given KodeinAware.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class IcInfoViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: TrafficMapFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while resolving dependencies ends up as the null-cast error below.
        val viewModel = runCatching {
            val directKodein = kodeinAware.kodein.direct
            // A modelClass that TrafficMapIcInfoViewModel cannot be cast to is caught like any
            // other failure and reported by requireNotNull.
            modelClass.cast(
                TrafficMapIcInfoViewModel(
                    navigator = fragment,
                    trafficMapUseCase = directKodein.instance(),
                    memberUseCase = directKodein.instance(),
                    viewPartsStateController = directKodein.instance(),
                    enableIcSetting = false,
                )
            )
        }.getOrNull()
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
