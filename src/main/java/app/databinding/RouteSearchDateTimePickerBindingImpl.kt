/*
 * Binds a date-and-time picker layout to a RouteSearchDateTimePickerViewModel. Four observable
 * ints (hour, minute, pager position and initial tab) go to the TimePicker, ViewPager and
 * TabLayout, and clicks and time changes go back to the view model. Each change sets a bit in
 * mDirtyFlags under the object's lock and calls requestRebind; executeBindings later takes and
 * clears those bits and updates only the views whose masks they hit. Bits 0x1 to 0x8 are the four
 * observables, 0x10 is a new view model and 0x20 a full invalidation, and every mask includes 0x10
 * and 0x20. The init block must call invalidateAll last, after the listeners exist, so the first
 * pass attaches them.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.ui.bindings.TabSelectOnLayoutListener
import app.ui.bindings.addTabSelectedListenerOnLayout
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import clicklistener.TimeChangedListener
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateTimePickerViewModel
import app.util.ViewBindingUtils

class RouteSearchDateTimePickerBindingImpl private constructor(
    view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>

) : RouteSearchDateTimePickerBinding(bindingComponent, view, bindings[5] as TextView,
        bindings[3] as ViewPager,
        bindings[7] as TextView,
        bindings[4] as ImageButton,
        bindings[8] as TextView,
        bindings[2] as ImageButton,
        bindings[1] as TabLayout,
        bindings[6] as TimePicker), OnClickListener.Listener,
    TimeChangedListener.TimeChangedHandler {

    /**
     * Public constructor: mapBindings walks the view tree into a 13-slot array, with slots 9 to 12
     * taken from the ids in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds)
    )

    /**
     * Starts with all bits set, but init ends with invalidateAll, which replaces this with 0x20
     * alone.
     */
    var mDirtyFlags = -1L

    val clearDateListener: OnClickListener

    val previousDayListener: OnClickListener

    val positiveButtonListener: OnClickListener

    val timeChangedListener: TimeChangedListener

    val nextDayListener: OnClickListener

    val negativeButtonListener: OnClickListener

    init {
        // Bindings 10 and 9 may be null; each one that is present is handed to
        // setVisibleIfHasChildView.
        bindings[10]?.let {
            ViewBindingUtils.setVisibleIfHasChildView(it as View)
        }
        // The result of this cast is not kept; it only throws ClassCastException if the view has
        // another type.
        bindings[11] as LinearLayout?
        bindings[9]?.let {
            ViewBindingUtils.setVisibleIfHasChildView(it as View)
        }
        bindings[12] as ConstraintLayout?

        dateLabel.tag = null
        // These tag resets, together with the one on dateLabel above, clear the tags that
        // mapBindings used to find each view.
        pager.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        timeLabel.tag = null
        dateButton.tag = null
        tabLabel.tag = null
        timeButton.tag = null
        tabLayout.tag = null
        timePicker.tag = null
        // Stores this binding on the root view so the data binding library can find it from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The second argument is the source id passed back to _internalCallbackOnClick, or to
        // onTimeChanged for 4, so each number must match a branch there.
        clearDateListener = OnClickListener(this, 3)
        previousDayListener = OnClickListener(this, 1)
        positiveButtonListener = OnClickListener(this, 6)
        timeChangedListener = TimeChangedListener(this, 4)
        nextDayListener = OnClickListener(this, 2)
        negativeButtonListener = OnClickListener(this, 5)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit, including a full invalidation, has not yet been
     * consumed by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone reaches every mask in executeBindings.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateRegistration: 0 hour, 1 minute, 2
     * selectedPosition, 3 initTabPosition. Only fieldId 0 sets the matching bit and returns true
     * to ask for a rebind; any other field id or index returns false and nothing is redrawn.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?,
                               fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                any as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                any as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                any as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                any as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setViewModel(viewModel: RouteSearchDateTimePickerViewModel?) {
        // Bit 0x10 is in every field mask, so the next pass re-reads and re-registers all four
        // observables from the new model and re-adds its tab listener. 142 is the same variable id
        // that setVariable accepts.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    /**
     * Each source id is the number given to a OnClickListener in init. Id 4 goes to onTimeChanged
     * instead.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // With no view model set, every branch does nothing.
        when (sourceId) {
            1 -> {
                val model = mViewModel
                model?.previousDay()
            }
            2 -> {
                val model = mViewModel
                model?.nextDay()
            }
            3 -> {
                val model = mViewModel
                model?.clearDate()
            }
            5 -> {
                val model = mViewModel
                model?.onClickNegativeButton()
            }
            6 -> {
                val model = mViewModel
                model?.onClickPositiveButton()
            }
        }
    }

    /**
     * Nothing here touches the dirty bits; any redraw comes through the hour and minute
     * observables registered in executeBindings.
     */
    override fun onTimeChanged(hour: Int, minute: Int) {
        val model = mViewModel
        model?.setTime(hour, minute)
    }

    override fun executeBindings() {
        // Takes and clears the bits in one locked step, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val model = this.mViewModel
        var hour = 0
        var initTabPosition = 0
        var minute = 0
        var selectedPosition = 0
        // Each block re-registers its observable so later changes reach onFieldChange, and a null
        // model gives 0. For example, setViewModel alone gives 0x10, which hits 0x31, 0x32, 0x34
        // and 0x38, so all four values are read.
        if ((0x3fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val hourField = model?.hour
                updateRegistration(0, hourField)
                hour = hourField?.get() ?: 0
            }

            if ((dirtyFlags and 0x32L) != 0L) {
                val minuteField = model?.minute
                updateRegistration(1, minuteField)
                minute = minuteField?.get() ?: 0
            }

            if ((dirtyFlags and 0x34L) != 0L) {
                val selectedPositionField = model?.selectedPosition
                updateRegistration(2, selectedPositionField)
                selectedPosition = selectedPositionField?.get() ?: 0
            }

            if ((dirtyFlags and 0x38L) != 0L) {
                val initTabPositionField = model?.initTabPosition
                updateRegistration(3, initTabPositionField)
                initTabPosition = initTabPositionField?.get() ?: 0
            }
        }
        // The tab listener is not observable, so it is picked up only on a new model or a full
        // invalidation.
        val tabListener = if ((dirtyFlags and 0x30L) != 0L && model != null) model.tabListener else null

        // Click and time listeners are attached only on a full invalidation; they read mViewModel
        // when called, so swapping the model needs no reattachment.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.dateLabel.setOnClickListener(clearDateListener)
            this.timeLabel.setOnClickListener(negativeButtonListener)
            this.dateButton.setOnClickListener(nextDayListener)
            this.tabLabel.setOnClickListener(positiveButtonListener)
            this.timeButton.setOnClickListener(previousDayListener)
            this.timePicker.setOnTimeChangedListener(timeChangedListener)
        }

        // There is no equality check here, so the pager is set even when the position has not
        // changed.
        if ((0x34L and dirtyFlags) != 0L) {
            val viewPager = this.pager
            viewPager.currentItem = selectedPosition
        }

        if ((0x38L and dirtyFlags) != 0L) {
            val layout = this.tabLayout
            // Select the initial tab now if the layout is ready, otherwise once it has been laid out.
            if (layout.isLaidOut && !layout.isLayoutRequested) {
                layout.getTabAt(initTabPosition)?.select()
            } else {
                layout.addOnLayoutChangeListener(TabSelectOnLayoutListener(layout, initTabPosition))
            }
        }

        if ((0x30L and dirtyFlags) != 0L) {
            // A null model gives a null listener, and then nothing is added.
            tabListener?.let { this.tabLayout.addTabSelectedListenerOnLayout(it) }
        }

        // The write is skipped when the picker already shows the value, so a time that came from
        // the picker is not set again and does not fire its time-changed listener again.
        if ((0x31L and dirtyFlags) != 0L) {
            val picker = this.timePicker
            if (picker.hour != hour) {
                picker.hour = hour
            }
        }

        if ((dirtyFlags and 0x32L) != 0L) {
            val picker = this.timePicker
            if (picker.minute != minute) {
                picker.minute = minute
            }
        }
    }

    companion object {

        /**
         * Holds views that have ids but no binding expressions, mapped to slots 9 to 12 of the
         * binding array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.divider, 9)
            sViewsWithIds.put(R.id.bottom_divider, 10)
            sViewsWithIds.put(R.id.date_selector_area, 11)
            sViewsWithIds.put(R.id.time_setting_view, 12)
        }
    }

    /**
     * Only id 142, the view model, is accepted; any other id returns false, so the caller learns
     * the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as RouteSearchDateTimePickerViewModel?)
            else -> return false
        }
        return true
    }
}
