/*
 * Creates a RoadInformationBoardViewModel for a ViewModelProvider. It resolves the map state
 * controller, traffic map use case, member use case and view parts state controller from the
 * Kodein container of the given KodeinAware, and it needs no fragment or navigator.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class RoadInformationBoardViewModelFactory(
    private val kodeinAware: KodeinAware,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while resolving dependencies ends up as the null-cast error below.
        val viewModel = runCatching {
            val directKodein = kodeinAware.kodein.direct
            // If modelClass is neither RoadInformationBoardViewModel nor one of its supertypes,
            // the cast fails inside runCatching and the caller gets the IllegalArgumentException
            // below.
            modelClass.cast(
                RoadInformationBoardViewModel(
                    mapStateController = directKodein.instance(),
                    trafficMapUseCase = directKodein.instance(),
                    memberUseCase = directKodein.instance(),
                    viewPartsStateController = directKodein.instance(),
                )
            )
        }.getOrNull()
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
