/*
 * Binds a RainfallSeekbarViewModel to a RainfallSlidersView. setRainfallStateValue sets bit 0x1,
 * and invalidateAll sets 0x2; both then request a rebind. executeBindings later takes and clears
 * those bits and hands the view model to the sliders view. Every read and write of dirtyFlags
 * happens under the binding's own lock.
 */
package app.databinding2

import android.view.View
import app.map2.RainfallSeekbarViewModel
import com.sysazo.soldavio.view.map.widget.compose.rainfall.RainfallSlidersView

/**
  * @see [app.databinding2.RainfallSlidersBinding]
  */
class RainfallSlidersBindingImpl(
    bindingComponent: Any?,
    root: View,
    slidersView: RainfallSlidersView
) : RainfallSlidersBinding(bindingComponent, root, slidersView) {

    /**
     * Bit 0x1 marks a new rainfallState; 0x2 marks a full rebind from invalidateAll.
     */
    var dirtyFlags = 0L

    /**
     * Assigning 2 rather than ORing drops a pending 0x1, which loses nothing because
     * executeBindings tests both bits together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setRainfallStateValue(rainfallStateValue: RainfallSeekbarViewModel?) {
        this.rainfallState = rainfallStateValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // notify observers that the bound variable changed
        notifyPropertyChanged(142)
        // requestRebind only schedules executeBindings, so the sliders view is not updated within
        // this call.
        super.requestRebind()
    }

    /**
     * No observable fields are registered here, so every change report returns false and triggers
     * no rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, scopedBindingVariableId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override fun executeBindings() {
        var _flags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a set that arrives while binding
            // marks a fresh pass.
            _flags = dirtyFlags
            dirtyFlags = 0
        }
        val _rainfallState = this.rainfallState
        if (_flags and (0x1L or 0x2L) != 0L) {
            // rainfallState must be non-null whenever either bit is set, because the !! throws on
            // null.
            slidersView.viewModel = _rainfallState!!
        }
    }

    /**
     * Id 142, the id setRainfallStateValue notifies, is the only one accepted; any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setRainfallStateValue(variable as RainfallSeekbarViewModel?)
            else -> return false
        }
        return true
    }
}
