package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.SoldaVioOptions
import com.sysazo.soldavio.SoldaVioFragment

class SettingsViewModelFactory(
    private val fragment: SoldaVioFragment
) : ViewModelProvider.Factory {

    /**
     * Always builds SoldaVioOptions; a failed cast becomes IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // isProCourse is read once, here, when the model is built.
            modelClass.cast(SoldaVioOptions(fragment.dataSource, fragment.authenticationPref.isProCourse))
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
