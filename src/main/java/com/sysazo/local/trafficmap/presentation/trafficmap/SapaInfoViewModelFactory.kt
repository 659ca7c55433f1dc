/*
 * Creates a SapaInfoViewModel for a ViewModelProvider. It passes the fragment as sapaInfoNavigator
 * and resolves the traffic map, member and spot use cases plus the view parts state controller
 * from the given KodeinAware's container.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SapaInfoViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: TrafficMapFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while resolving dependencies ends up as the null-cast error below.
        val viewModel = runCatching {
            val directKodein = kodeinAware.kodein.direct
            modelClass.cast(
                SapaInfoViewModel(
                    sapaInfoNavigator = fragment,
                    trafficMapUseCase = directKodein.instance(),
                    memberUseCase = directKodein.instance(),
                    spotUseCase = directKodein.instance(),
                    viewPartsStateController = directKodein.instance(),
                    enableIcSetting = false,
                )
            )
        }.getOrNull()
        // requireNotNull throws IllegalArgumentException when viewModel is null, so the caller
        // never sees the original exception from resolution or the cast.
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
