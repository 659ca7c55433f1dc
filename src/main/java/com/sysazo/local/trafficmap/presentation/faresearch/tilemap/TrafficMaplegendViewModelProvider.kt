/*
 * Supplies the TrafficMaplegendViewModel kept in the owner's ViewModelStore, building it with
 * TrafficMaplegendViewModelFactory and the owner's Kodein only if the store does not yet hold one
 * under the default key.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel
import org.kodein.di.KodeinAware

internal class TrafficMaplegendViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: FareSearchTileMapFragment,
) : () -> TrafficMaplegendViewModel {
    override fun invoke(): TrafficMaplegendViewModel {
        // Casting the owner to KodeinAware throws ClassCastException if it does not implement that
        // interface.
        val factory = TrafficMaplegendViewModelFactory(owner as KodeinAware, fragment)
        val viewModelStore = owner.viewModelStore
        val defaultCreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val provider = ViewModelProvider(viewModelStore, factory, defaultCreationExtras)
        val qualifiedName = TrafficMaplegendViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key as ViewModelProvider.get(Class), so the instance is shared with plain
        // lookups.
        return provider[
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            TrafficMaplegendViewModel::class.java
        ]
    }
}
