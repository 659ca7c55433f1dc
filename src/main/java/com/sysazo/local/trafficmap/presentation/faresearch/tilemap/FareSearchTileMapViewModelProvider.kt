/*
 * Supplies the FareSearchTileMapViewModel held in the owner's ViewModelStore, creating it on the
 * first request. Each invoke call wraps the owner's Kodein container in a factory and gives it to
 * a ViewModelProvider together with the owner's creation extras. It then requests the view model
 * under a key built from its qualified class name. When the factory does run, it copies the route
 * index, the entry and exit ICs, the search time, the default area code and the selected SA/PA out
 * of the fragment's navigation arguments. It also pulls three collaborators from Kodein.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class FareSearchTileMapViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: FareSearchTileMapFragment
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // This cast throws ClassCastException when the owner does not implement KodeinAware, so
        // the owner must provide both the store and the Kodein container.
        val kodeinAware = owner as KodeinAware
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends in the error below.
                val viewModel = runCatching {
                    val directKodein = kodeinAware.kodein.direct
                    // These arguments are read only while the view model is being created. An
                    // instance already in the store keeps the values it was built with, even if
                    // the fragment is later shown with different arguments.
                    val selectedIndex = fragment.navArgs.selectedIndex
                    val inIc = fragment.navArgs.fareSearchParam.inIc
                    val outIc = fragment.navArgs.fareSearchParam.outIc
                    val time = fragment.navArgs.fareSearchParam.routeSearchTimeDate
                    val defaultAreaCode = fragment.navArgs.defaultAreaCode
                    val selectedSapa = fragment.navArgs.selectedSapa

                    // The IC pair and the search time come from fareSearchParam. The view model
                    // receives them as originalInIc, originalOutIc and searchTime, and receives
                    // selectedIndex as routeIndex.
                    modelClass.cast(
                        FareSearchTileMapViewModel(
                            routeIndex = selectedIndex,
                            originalInIc = inIc,
                            originalOutIc = outIc,
                            searchTime = time,
                            defaultAreaCode = defaultAreaCode,
                            selectedSapa = selectedSapa,
                            memberUseCase = directKodein.instance<MemberUseCase>(),
                            viewPartsStateController = directKodein.instance<TrafficMapViewPartsStateController>(),
                            tileMapManager = directKodein.instance<TileMapManager>()
                        )
                    )
                }.getOrNull()
                return requireNotNull(viewModel) { "casted object was null, check the Target type." }
            }
        }
        val viewModelStore = owner.viewModelStore
        // An owner that implements HasDefaultViewModelProviderFactory contributes its own default
        // creation extras. Any other owner gets CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val provider = ViewModelProvider(viewModelStore, factory, extras)
        val modelClass = FareSearchTileMapViewModel::class
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // Using the default-key form means any other provider asking this store for
        // FareSearchTileMapViewModel by class gets the same instance.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
    }
}
