/*
 * Looks up the TrafficMapPartsViewModel in the owner's ViewModelStore and builds it through
 * TrafficMapPartsViewModelFactory when it is absent. Unlike the other providers here, it takes no
 * fragment.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel
import org.kodein.di.KodeinAware

class PartsViewModelProvider(
    private val owner: ViewModelStoreOwner,
) : () -> TrafficMapPartsViewModel {

    override fun invoke(): TrafficMapPartsViewModel {
        return ViewModelProvider(
            store = owner.viewModelStore,
            factory = TrafficMapPartsViewModelFactory(owner as KodeinAware),
            defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )[TrafficMapPartsViewModel::class]
    }
}
