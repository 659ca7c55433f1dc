/*
 * Obtains the SapaInfoViewModel scoped to the owner's ViewModelStore and builds it only when the
 * store has none under its key. The factory reads no navigation arguments. Instead it hands over
 * the fragment object itself, four dependencies resolved from the owner's Kodein container, and a
 * fixed enableIcSetting flag. Any failure during construction, including a missing binding or a
 * type mismatch, reaches the caller as an IllegalArgumentException rather than the original
 * exception.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.SpotUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * [SapaInfoViewModel]を返すクラスです.
 */
internal class SapaInfoViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: FareSearchTileMapFragment
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The owner is used twice, as the KodeinAware source of bindings and as the
        // ViewModelStoreOwner, so it has to be both; otherwise this cast throws
        // ClassCastException.
        val kodeinAware = owner as KodeinAware
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends in the error below.
                val viewModel = runCatching {
                    // Bindings are resolved only inside create, so nothing is looked up in Kodein
                    // when the store already holds a SapaInfoViewModel.
                    val directKodein = kodeinAware.kodein.direct
                    // The fragment itself is passed in, not just its arguments, and
                    // enableIcSetting is fixed to true for every instance built here.
                    modelClass.cast(
                        SapaInfoViewModel(
                            fragment,
                            directKodein.instance<TrafficMapUseCase>(),
                            directKodein.instance<MemberUseCase>(),
                            directKodein.instance<SpotUseCase>(),
                            directKodein.instance<TrafficMapViewPartsStateController>(),
                            enableIcSetting = true
                        )
                    )
                }.getOrNull()
                return requireNotNull(viewModel) { "casted object was null, check the Target type." }
            }
        }
        val viewModelStore = owner.viewModelStore
        // Owners that supply default creation extras have them passed on; all other owners fall
        // back to an empty set.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val provider = ViewModelProvider(viewModelStore, factory, extras)
        val modelClass = SapaInfoViewModel::class
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // Looks up the stored instance under the class-name key. It calls the factory above only
        // when that key is absent, and the new instance is then kept in the store for later calls.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]
    }
}
