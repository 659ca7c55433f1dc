/*
 * Fetches the main menu view model through a ViewModelProvider bound to the owner's store. The
 * provider uses a factory built from the owner, cast to KodeinAware, and from the fragment.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.kodein.di.KodeinAware

internal fun ProvideViewModelLambda(
    owner: ViewModelStoreOwner,
    fragment: MainMenuFragment
): MainMenuViewModel {
    // Throws ClassCastException if the owner is not also KodeinAware, so only owners implementing it
    // may call this.
    val kodeinAware = owner as KodeinAware
    val mainMenuViewModelFactory = MainMenuViewModelFactory(kodeinAware, fragment)
    val viewModelStore = owner.viewModelStore
    val creationExtras: CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    val vMP = ViewModelProvider(viewModelStore, mainMenuViewModelFactory, creationExtras)


    // Repeated calls with the same owner return the instance already held in its store, so the
    // factory only runs on the first request.
    return vMP[MainMenuViewModel::class]
}
