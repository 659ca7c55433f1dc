/*
 * ViewModelProvider factory that always builds a LiveCameraModel from the fragment's data source,
 * map icon setting preference and authentication preference, in that argument order.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.LiveCameraModel
import com.sysazo.soldavio.SoldaVioFragment

class MapIconViewModelFactory(
    private val fragment: SoldaVioFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A cast to an unrelated class fails inside runCatching and comes out as
        // IllegalArgumentException.
        return runCatching {
            modelClass.cast(
                LiveCameraModel(
                    fragment.dataSource,
                    fragment.mapIconSettingPref,
                    fragment.authenticationPref
                )
            )
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
