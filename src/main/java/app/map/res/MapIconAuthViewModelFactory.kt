/*
 * ViewModelProvider factory that always builds a MapSpotState from the fragment's data source, map
 * icon setting preference and authentication preference, all read when create runs.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.MapSpotState
import com.sysazo.soldavio.SoldaVioFragment

class MapIconAuthViewModelFactory(
    private val fragment: SoldaVioFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any construction or cast exception is discarded and replaced by
        // IllegalArgumentException.
        return runCatching {
            modelClass.cast(
                MapSpotState(
                    fragment.dataSource,
                    fragment.mapIconSettingPref,
                    fragment.authenticationPref
                )
            )
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
