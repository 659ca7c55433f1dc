/*
 * ViewModelProvider factory that always builds a RainfallSeekbarViewModel from the fragment's data
 * source and map setting preference, whatever class is requested.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.RainfallSeekbarViewModel
import com.sysazo.soldavio.SoldaVioFragment

class MapSettingViewModelFactory(
    private val fragment: SoldaVioFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Construction errors are caught here as well as cast errors.
        return runCatching {
            modelClass.cast(RainfallSeekbarViewModel(fragment.dataSource, fragment.mapSettingPref))
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
