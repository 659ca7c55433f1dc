/*
 * ViewModelProvider factory that builds a SoldaVioPositionModel and sets its visible flag from the
 * fragment's current map direction before handing it out.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.SoldaVioPositionModel
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.soldavio.SoldaVioFragment

class MapDirectionViewModelFactory(
    private val fragment: SoldaVioFragment
) : ViewModelProvider.Factory {

    /**
     * Always builds SoldaVioPositionModel; a failed cast becomes IllegalArgumentException,
     * dropping the cause.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(SoldaVioPositionModel().apply {
                // The flag is true only for NorthUp2D; with null settings the comparison is null
                // == NorthUp2D, so the flag is false.
                visibleFlag.set(fragment.settings?.direction == MapDirection.NorthUp2D)
            })
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
