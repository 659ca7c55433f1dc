/*
 * Creates a TrafficMapIcInfoViewModel for whichever ViewModelProvider it is given. It resolves
 * three dependencies from the supplied Kodein container and passes the fragment itself, with IC
 * setting enabled.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class TrafficMapIcInfoViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: FareSearchTileMapFragment
) : ViewModelProvider.Factory {

    /**
     * The caller's provider decides the store and key, so this method runs only when that provider
     * has no instance yet. It returns a new view model on every call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while building the view model ends in the error below.
        val viewModel = runCatching {
            val directKodein = kodeinAware.kodein.direct
            // cast fails for any class that TrafficMapIcInfoViewModel cannot be assigned to, so
            // this factory builds only this one type.
            modelClass.cast(
                TrafficMapIcInfoViewModel(
                    fragment,
                    directKodein.instance<TrafficMapUseCase>(),
                    directKodein.instance<MemberUseCase>(),
                    directKodein.instance<TrafficMapViewPartsStateController>(),
                    enableIcSetting = true
                )
            )
        }.getOrNull()
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
