/*
 * Builds or fetches TrafficMapViewModel from the owner's store. It passes in the fragment, six
 * dependencies resolved from Kodein and a forced area code read from the fragment's navigation
 * arguments. The owner must implement KodeinAware, because it is also the dependency source.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui2.getArgumentsOrEmpty
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * [TrafficMapViewModel]の提供クラス.
 */
class TrafficMapViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: TrafficMapFragment
) : () -> TrafficMapViewModel {

    override fun invoke(): TrafficMapViewModel {
        // Instances already in the owner's store are reused, so the area code is read only when
        // the ViewModel is first created.
        return ViewModelProvider(owner, ViewModelFactory(owner as KodeinAware)).get(TrafficMapViewModel::class.java)
    }

    private inner class ViewModelFactory(
        private val kodeinAware: KodeinAware
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // 生成に失敗した場合はnullとして扱う
            val viewModel = runCatching {
                val di = kodeinAware.kodein.direct
                // An absent forceAreaCode argument is passed on as an empty string.
                modelClass.cast(
                    TrafficMapViewModel(
                        fragment,
                        di.instance(),
                        di.instance(),
                        di.instance(),
                        di.instance(),
                        di.instance(),
                        di.instance(),
                        TrafficMapFragmentArgs.fromBundle(fragment.getArgumentsOrEmpty()).forceAreaCode
                            ?: ""
                    )
                )
            }.getOrNull()
            // Failures in resolution, argument parsing or the cast become null above and are
            // rethrown here as IllegalArgumentException.
            return requireNotNull(viewModel) { "casted object was null, check the Target type." }
        }
    }
}
