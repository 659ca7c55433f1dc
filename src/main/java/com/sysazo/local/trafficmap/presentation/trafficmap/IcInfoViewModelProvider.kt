/*
 * Returns the TrafficMapIcInfoViewModel held in the owner's ViewModelStore. The first call creates
 * it with IcInfoViewModelFactory, and later calls on the same store get that same instance back.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import org.kodein.di.KodeinAware

class IcInfoViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: TrafficMapFragment,
) : () -> TrafficMapIcInfoViewModel {

    override fun invoke(): TrafficMapIcInfoViewModel {
        return ViewModelProvider(
            store = owner.viewModelStore,
            factory = IcInfoViewModelFactory(owner as KodeinAware, fragment),
            defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )[TrafficMapIcInfoViewModel::class]
    }
}
