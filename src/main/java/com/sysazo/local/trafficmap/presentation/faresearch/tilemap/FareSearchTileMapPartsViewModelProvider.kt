/*
 * Supplies the FareSearchTileMapPartsViewModel that lives in the owner's ViewModelStore, creating
 * it only the first time. Each invoke call builds a factory that draws its dependencies from the
 * owner's Kodein container and the fragment's navigation arguments. It passes that factory and the
 * owner's creation extras to a ViewModelProvider, then looks the view model up under a fixed key
 * derived from the class name. The factory runs only when the store has nothing under that key, so
 * later calls get the stored instance back.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class FareSearchTileMapPartsViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: FareSearchTileMapFragment
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The owner must also implement KodeinAware; otherwise this cast throws ClassCastException
        // before any provider or factory exists.
        val kodeinAware = owner as KodeinAware
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends in the error below.
                val viewModel = runCatching {
                    val directKodein = kodeinAware.kodein.direct
                    // If modelClass is not a supertype of FareSearchTileMapPartsViewModel, cast
                    // throws, so this factory can only ever answer for this one view model type.
                    modelClass.cast(
                        FareSearchTileMapPartsViewModel(
                            fragment.navArgs.fareSearchParam,
                            directKodein.instance<IcHistoryUseCase>(),
                            directKodein.instance<TrafficMapViewPartsStateController>()
                        )
                    )
                }.getOrNull()
                return requireNotNull(viewModel) { "casted object was null, check the Target type." }
            }
        }
        val viewModelStore = owner.viewModelStore
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val provider = ViewModelProvider(viewModelStore, factory, extras)
        val modelClass = FareSearchTileMapPartsViewModel::class
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key has the same form as ViewModelProvider's default key. A lookup by class alone on
        // the same store therefore finds this same instance, and the reverse is also true.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
    }
}
