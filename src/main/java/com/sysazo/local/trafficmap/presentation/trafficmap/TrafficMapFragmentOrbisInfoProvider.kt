/*
 * Supplies OrbisInfoViewModel as a zero-argument function so it can serve as a lazy initializer.
 * Each call builds a new factory, but looks the model up in the owner's ViewModelStore under the
 * standard default key. The store therefore returns the existing instance, and the factory runs
 * only when none is stored; default creation extras are passed when the owner offers them.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import org.kodein.di.KodeinAware

class TrafficMapFragmentOrbisInfoProvider(private val thisProvideViewModelWithKodein: ViewModelStoreOwner
) : () -> OrbisInfoViewModel {
    override fun invoke(): OrbisInfoViewModel {
        // The owner must also be KodeinAware, otherwise ClassCastException is thrown.
        val factory = TrafficMapFragmentOrbisInfoFactory(thisProvideViewModelWithKodein as KodeinAware)
        val provider = ViewModelProvider(thisProvideViewModelWithKodein.viewModelStore, factory,
            (thisProvideViewModelWithKodein as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
        val modelClass = OrbisInfoViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass]
    }
}
