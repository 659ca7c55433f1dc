/*
 * Drives the traffic jam forecast bottom sheet from TrafficJamForecastViewModel. The pager gets
 * the view model's adapter and target position, and areaLayout gets the bottom sheet state.
 * onFieldChange, setViewModel and invalidateAll set bits in mDirtyFlags. executeBindings clears
 * them under the lock and applies only what the set bits cover. The views come in as constructor
 * parameters, and mDirtyFlags starts at 0, so nothing is pending until setViewModel or
 * invalidateAll runs.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.ui.bindings.setBottomSheetState
import app.ui.bindings.setupCarousel
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter.TrafficJamForecastBarChartAdapter
import androidx.databinding.ObservableField

class LayoutTrafficJamForecastBarChartBottomSheetViewBindingImpl(
    component: Any?,
    view: View,
    pager: ViewPager2,
    coordinatorLayout: CoordinatorLayout,
    areaLayout: LinearLayout
) : LayoutTrafficJamForecastBarChartBottomSheetViewBinding(component, view, pager, coordinatorLayout, areaLayout) {
    // Bits 1, 2: bottom sheet state, target position; 4: view model; 8: full rebind
    @JvmField
    var mDirtyFlags = 0L

    /**
     * Returns true while any bit is set.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
            return true
        }
    }

    /**
     * Bit 8 on its own satisfies masks 15, 12, 13, 14 and 8, so a full pass reapplies everything,
     * including setupCarousel.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Slot 0 is bottomSheetState, an ObservableField, and slot 1 is targetPosition. Only fieldId 0
     * marks a bit.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val observableField: ObservableField<*> = observable as ObservableField<*>
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                return true
            }
            1 -> {
                val observableInt: ObservableInt = observable as ObservableInt
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                return true
            }
            else -> return false
        }
    }

    /**
     * ORing in bit 4 keeps other pending bits while making the adapter, state and position all be
     * reapplied.
     */
    public override fun setViewModel(trafficJamForecastViewModel: TrafficJamForecastViewModel?) {
        viewModel = trafficJamForecastViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        val trafficJamForecastBarChartAdapter: TrafficJamForecastBarChartAdapter?
        var i = 0
        val bind: Int
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val trafficJamForecastViewModel = viewModel
        if ((flags and 15L) != 0L) {
            // adapter is a plain property, so it is read only when the view-model or full bit is
            // set.
            if ((flags and 12L) == 0L || trafficJamForecastViewModel == null) {
                trafficJamForecastBarChartAdapter = null
            } else {
                trafficJamForecastBarChartAdapter = trafficJamForecastViewModel.adapter
            }
            if ((flags and 13L) != 0L) {
                val observableField = trafficJamForecastViewModel?.bottomSheetState
                updateRegistration(0, observableField)
                // safeUnbox turns a null value into 0, so a missing view model or an empty field
                // passes state 0 to setBottomSheetState.
                bind = ViewDataBinding.safeUnbox(if (observableField != null) observableField.get() as Int? else null)
            } else {
                bind = 0
            }
            // Example: when targetPosition changes, flags is 2. 2 and 14 is non-zero, so i is
            // read, but 2 and 12 and 2 and 13 are 0. Only setCurrentItem(i, true) runs, and the
            // adapter and sheet state are not touched.
            if ((flags and 14L) != 0L) {
                val observableInt = trafficJamForecastViewModel?.targetPosition
                updateRegistration(1, observableInt)
                if (observableInt != null) {
                    i = observableInt.get()
                }
            }
        } else {
            bind = 0
            trafficJamForecastBarChartAdapter = null
        }
        // The adapter is set before the position, so the scroll below works on the new adapter's
        // items.
        if ((flags and 12L) != 0L) {
            this.pager.setAdapter(trafficJamForecastBarChartAdapter)
        }
        // setupCarousel runs only on a full rebind, not each time the view model changes.
        if ((flags and 8L) != 0L) {
            setupCarousel(this.pager)
        }
        if ((flags and 14L) != 0L) {
            this.pager.setCurrentItem(i, true)
        }
        if ((flags and 13L) != 0L) {
            this.areaLayout.setBottomSheetState(bind)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as TrafficJamForecastViewModel?)
            else -> return false
        }
        return true
    }
}
