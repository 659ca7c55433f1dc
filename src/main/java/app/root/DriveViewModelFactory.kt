/*
 * Creates a DriveViewModel from the activity's application, cast to DriveApplication, whenever a
 * ViewModelProvider asks this factory for a view model.
 */
package app.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.DriveApplication
import com.sysazo.local.trafficmap.activity.root.RootActivity

class DriveViewModelFactory(private val activity: RootActivity): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A DriveViewModel is built whatever class is requested; a failed cast of either the
        // application or the result becomes IllegalArgumentException.
        return runCatching { modelClass.cast(DriveViewModel((activity.application as DriveApplication))) }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
