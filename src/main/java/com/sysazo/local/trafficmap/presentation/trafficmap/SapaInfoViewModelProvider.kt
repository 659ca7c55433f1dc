/*
 * Fetches the SapaInfoViewModel from the owner's ViewModelStore and lets SapaInfoViewModelFactory
 * build it only on the first request for that store. The fragment is handed to the factory on each
 * call but reaches a new ViewModel only then.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import org.kodein.di.KodeinAware

class SapaInfoViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: TrafficMapFragment,
) : () -> SapaInfoViewModel {

    override fun invoke(): SapaInfoViewModel {
        return ViewModelProvider(
            store = owner.viewModelStore,
            factory = SapaInfoViewModelFactory(owner as KodeinAware, fragment),
            defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )[SapaInfoViewModel::class]
    }
}
