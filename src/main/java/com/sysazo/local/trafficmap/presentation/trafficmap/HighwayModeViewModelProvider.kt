/*
 * Hands out the TrafficMapHighwayModeViewModel kept in the owner's ViewModelStore. It creates one
 * through HighwayModeViewModelFactory only when the store holds none for that class.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel
import org.kodein.di.KodeinAware

class HighwayModeViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: TrafficMapFragment,
) : () -> TrafficMapHighwayModeViewModel {

    override fun invoke(): TrafficMapHighwayModeViewModel {
        return ViewModelProvider(
            store = owner.viewModelStore,
            factory = HighwayModeViewModelFactory(owner as KodeinAware, fragment),
            defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )[TrafficMapHighwayModeViewModel::class]
    }
}
