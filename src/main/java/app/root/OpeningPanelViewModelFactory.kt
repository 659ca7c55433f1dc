/*
 * Supplies a new argument-free OpeningPanelViewModel to a ViewModelProvider; a requested class it
 * cannot be cast to ends in IllegalArgumentException.
 */
package app.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.openingpanel.OpeningPanelViewModel

class OpeningPanelViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching { modelClass.cast(OpeningPanelViewModel()) }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
