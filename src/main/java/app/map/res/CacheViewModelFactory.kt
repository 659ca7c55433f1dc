/*
 * ViewModelProvider factory that always builds a fresh TrafficViewModel; asking for a class it
 * cannot be cast to raises IllegalArgumentException.
 */
package app.map.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map2.TrafficViewModel

class CacheViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(TrafficViewModel())
        }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
    }
}
