/*
 * When invoked, returns the TrafficMapIcInfoViewModel kept in the owner's ViewModelStore, creating
 * it through TrafficMapIcInfoViewModelFactory only when the store holds none under the default
 * key.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import org.kodein.di.KodeinAware

internal class TrafficMapIcInfoViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: FareSearchTileMapFragment,
) : () -> TrafficMapIcInfoViewModel {
    override fun invoke(): TrafficMapIcInfoViewModel {
        // The owner must also be KodeinAware, otherwise this cast throws ClassCastException.
        val factory = TrafficMapIcInfoViewModelFactory(owner as KodeinAware, fragment)
        val viewModelStore = owner.viewModelStore
        // Owners that offer no default creation extras get an empty set.
        val defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val provider = ViewModelProvider(viewModelStore, factory, defaultCreationExtras)
        val qualifiedName = TrafficMapIcInfoViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches the one ViewModelProvider builds for get(Class), so callers using the
        // plain lookup share the same instance.
        return provider[
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            TrafficMapIcInfoViewModel::class.java
        ]
    }
}
