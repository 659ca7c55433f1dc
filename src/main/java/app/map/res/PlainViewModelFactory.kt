/*
 * ViewModelProvider factory that produces a SoldaVioTouchModel with no constructor arguments and
 * no dependence on any fragment.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.SoldaVioTouchModel

class PlainViewModelFactory : ViewModelProvider.Factory {

    /**
     * Always returns a new SoldaVioTouchModel; any failure becomes IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // Only an exception, never a null cast result, reaches the throw below.
            modelClass.cast(SoldaVioTouchModel())
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
