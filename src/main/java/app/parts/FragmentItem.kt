package app.parts

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.event.EventDetailNavigator
import soldavio.OrdinaryMapType

/**
 * Base of the presenters that SoldaVioFragment keeps beside its map parts view models: each gets
 * the map source, and the fragment passes the map events on to all of them.
 */
abstract class FragmentItem(protected val navigator: EventDetailNavigator?) : ViewModel() {
    val buttonsVisible = ObservableBoolean()
    val locationButtonVisible = ObservableBoolean()

    open fun setMapPartsEnabled(visible: Boolean) {}
    open fun setAuthenticated(authenticated: Boolean) {}
    open fun updateMapWeatherType(mapWeatherType: OrdinaryMapType) {}

    companion object {
        /**
         * The presenter of the given class in the fragment's view model store, built by the
         * supplier the first time, so the fragment's children get the same instance.
         */
        fun <T : FragmentItem> create(fragment: Fragment, modelClass: Class<T>, supplier: () -> Any): T =
            ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                override fun <V : ViewModel> create(modelClass: Class<V>): V = modelClass.cast(supplier())!!
            }).get(modelClass)
    }
}
