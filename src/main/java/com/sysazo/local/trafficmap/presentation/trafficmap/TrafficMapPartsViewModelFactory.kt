/*
 * Creates TrafficMapPartsViewModel for a ViewModelProvider, with all six constructor arguments
 * resolved by type from the Kodein container. Whatever class is requested, this ViewModel is built
 * and then cast to it.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * [TrafficMapPartsViewModel]のDI用Factory.
 */
internal class TrafficMapPartsViewModelFactory(
    private val kodeinAware: KodeinAware
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 生成に失敗した場合はnullとして扱う
        val viewModel = runCatching {
            // Each instance() call below takes its type from the matching constructor parameter.
            val di = kodeinAware.kodein.direct
            modelClass.cast(
                TrafficMapPartsViewModel(
                    di.instance(),
                    di.instance(),
                    di.instance(),
                    di.instance(),
                    di.instance(),
                    di.instance()
                )
            )
        }.getOrNull()
        // Any exception from resolution, construction or the cast is caught above, so it ends here
        // as an IllegalArgumentException.
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
