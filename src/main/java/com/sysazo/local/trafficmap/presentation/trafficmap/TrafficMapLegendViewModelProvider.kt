/*
 * Builds or fetches the legend ViewModel from the owner's store. It is constructed with the
 * fragment plus four dependencies resolved from Kodein. The owner is also the Kodein source, so it
 * must implement KodeinAware. Any failure during construction surfaces as an
 * IllegalArgumentException from the factory.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * [TrafficMaplegendViewModel]の提供クラス.
 */
class TrafficMapLegendViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: TrafficMapFragment
) : () -> TrafficMaplegendViewModel {

    override fun invoke(): TrafficMaplegendViewModel {
        // ViewModelProvider returns the instance already in the owner's store if there is one, so
        // the factory runs only on the first request.
        return ViewModelProvider(owner, ViewModelFactory(owner as KodeinAware)).get(TrafficMaplegendViewModel::class.java)
    }

    private inner class ViewModelFactory(
        private val kodeinAware: KodeinAware
    ) : ViewModelProvider.Factory {

        /**
         * Always builds the legend ViewModel whatever modelClass is, so the cast fails for any
         * other class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // 生成に失敗した場合はnullとして扱う
            val viewModel = runCatching {
                val di = kodeinAware.kodein.direct
                modelClass.cast(
                    TrafficMaplegendViewModel(
                        fragment,
                        di.instance(),
                        di.instance(),
                        di.instance(),
                        di.instance(),
                    )
                )
            }.getOrNull()
            // A null here means resolution, construction or the cast threw, and it is rethrown as
            // IllegalArgumentException with this message.
            return requireNotNull(viewModel) { "casted object was null, check the Target type." }
        }
    }
}
