package app.ui2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of a fragment's own view (the layout given to its constructor), made on first use
 * after onCreateView and kept by the view itself, so a new view gets a new binding.
 */
class ViewBindingDelegate<T : ViewDataBinding>(private val fragment: Fragment) : ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val view = fragment.requireView()
        return DataBindingUtil.getBinding<T>(view) ?: requireNotNull(DataBindingUtil.bind<T>(view)).also {
            it.lifecycleOwner = fragment.viewLifecycleOwner
        }
    }

    companion object {
        fun <T : ViewDataBinding> viewBinding(fragment: Fragment) = ViewBindingDelegate<T>(fragment)
    }
}

fun <T : ViewDataBinding> Fragment.viewBinding() = ViewBindingDelegate<T>(this)
