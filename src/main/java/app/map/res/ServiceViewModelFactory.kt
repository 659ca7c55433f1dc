/*
 * ViewModelProvider factory that always builds a FrozenRoadViewModel from the fragment's data
 * source; the requested class only decides whether the cast succeeds.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.FrozenRoadViewModel
import com.sysazo.soldavio.SoldaVioFragment

class ServiceViewModelFactory(
    private val fragment: SoldaVioFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // Each call yields a separate instance.
            modelClass.cast(FrozenRoadViewModel(fragment.dataSource))
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
