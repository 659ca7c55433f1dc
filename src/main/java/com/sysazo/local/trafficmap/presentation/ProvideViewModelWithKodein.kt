package com.sysazo.local.trafficmap.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct

/**
 * A fragment-scoped view model, built on first use by [create] with the fragment's Kodein
 * container as receiver, so that its dependencies are resolved there.
 */
inline fun <reified VM : ViewModel, F> F.provideViewModelWithKodein(
    noinline create: DKodein.() -> VM
): Lazy<VM> where F : Fragment, F : KodeinAware = viewModels {
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = kodein.direct.create() as T
    }
}
