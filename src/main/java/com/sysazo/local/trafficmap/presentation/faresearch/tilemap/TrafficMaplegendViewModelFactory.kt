/*
 * Builds TrafficMaplegendViewModel for ViewModelProvider by resolving its four dependencies from
 * the owner's Kodein container through the Legend type tokens and passing them along with the
 * fragment. The factory ignores modelClass except to cast the result, so it only serves requests
 * for TrafficMaplegendViewModel or a supertype of it.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.DKodein
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

internal class TrafficMaplegendViewModelFactory(
    private val kodeinAware: KodeinAware,
    private val fragment: FareSearchTileMapFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while resolving dependencies ends up as the "casted object was null" error below
        val viewModel = runCatching {
            // The direct view resolves each binding immediately instead of through lazy delegates.
            val directKodein: DKodein = kodeinAware.kodein.direct
            val memberUseCase =
                directKodein.Instance(TT(LegendMemberUseCaseTypeRef()), null) as MemberUseCase
            val applicationSettingUseCase =
                directKodein.Instance(TT(LegendApplicationSettingUseCaseTypeRef()), null) as ApplicationSettingUseCase
            val trafficMapUseCase =
                directKodein.Instance(TT(LegendTrafficMapUseCaseTypeRef()), null) as TrafficMapUseCase
            val stateController =
                directKodein.Instance(TT(LegendStateControllerTypeRef()), null) as TrafficMapViewPartsStateController
            // cast throws ClassCastException when modelClass is not TrafficMaplegendViewModel or a
            // supertype, which runCatching turns into null.
            modelClass.cast(
                TrafficMaplegendViewModel(
                    fragment,
                    memberUseCase,
                    applicationSettingUseCase,
                    trafficMapUseCase,
                    stateController
                )
            )
        }.getOrNull()
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
