/*
 * Keeps the date and time picker dialog's views in step with DateTimePickerDialogViewModel, and
 * sends its clicks and time changes back to that view model. Each change is recorded as a bit in
 * dirtyFlags. onFieldChange marks the bit for an observed ObservableInt and returns true,
 * setViewModel ORs in the view-model bit, and invalidateAll sets the full-rebind bit; the last two
 * also call requestRebind. executeBindings takes and clears the flags under the lock, re-reads and
 * re-registers only the observables its masks select, and writes the matching views. The listeners
 * are built once with numeric ids and attached on a full rebind; each id leads to one view-model
 * call.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.util.ViewBindingUtils
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import clicklistener.TimeChangedListener
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.datepicker.DateTimePickerDialogViewModel

/**
 * Binds the date and time picker dialog to DateTimePickerDialogViewModel. The bindings array comes from
 * mapBindings: slot 0 is the root, 1 to 7 are the views passed to the superclass, and 8 to 10 hold
 * the views listed in bindingViewIndexes.
 */
class DateTimePickerDialogBindingImpl(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DateTimePickerDialogBinding(
    component,
    root,
    bindings[5] as ImageView,
    bindings[2] as ViewPager,
    bindings[6] as TextView,
    bindings[3] as ImageButton,
    bindings[7] as TextView,
    bindings[1] as ImageButton,
    bindings[4] as TimePicker
), OnClickListener.Listener, TimeChangedListener.TimeChangedHandler {
    // Bits 1, 2, 4: hour, minute, selected position; 8: view model; 16: full rebind
    private var dirtyFlags = -1L
    /**
     * Each OnClickListener carries the id that _internalCallbackOnClick switches on: 1 previous
     * day, 2 next day, 4 clear date, 5 negative, 6 positive. The TimeChangedListener carries 3 and
     * reaches onTimeChanged instead.
     */
    private val negativeClickListener: OnClickListener
    private val timeChangedListener: TimeChangedListener
    private val previousDayListener: OnClickListener
    private val positiveClickListener: OnClickListener
    private val clearDateListener: OnClickListener
    private val nextDayListener: OnClickListener

    init {
        if (bindings[8] != null) {
            ViewBindingUtils.markViewBound(bindings[8] as View)
        }
        val root2: LinearLayout = bindings[9] as LinearLayout
        val root3: ConstraintLayout = bindings[10] as ConstraintLayout
        // mapBindings has already found these views through their tags, so the tags are cleared
        // once the views sit in their fields.
        icon.setTag(null)
        pager.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        headerText.setTag(null)
        prevButton.setTag(null)
        valueText.setTag(null)
        nextButton.setTag(null)
        timePicker.setTag(null)
        // Storing the binding under the dataBinding tag lets the data binding library find this
        // binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        negativeClickListener = OnClickListener(this, 5)
        timeChangedListener = TimeChangedListener(this, 3)
        previousDayListener = OnClickListener(this, 1)
        positiveClickListener = OnClickListener(this, 6)
        clearDateListener = OnClickListener(this, 4)
        nextDayListener = OnClickListener(this, 2)
        // This replaces the initial -1 with bit 16 alone. Every mask in executeBindings includes
        // 16, so the first pass reads every observable and attaches every listener.
        invalidateAll()
    }

    /**
     * mapBindings fills an 11-slot array from the view tree, and bindingViewIndexes places the
     * three views known only by id in slots 8 to 10.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(
            component,
            root,
            11,
            null,
            bindingViewIndexes
        )
    )

    /**
     * Returns true whenever any bit has been set since the last executeBindings cleared them.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
            return true
        }
    }

    /**
     * This assigns rather than ORs. Bit 16 already satisfies every mask, so any bits that were
     * pending don't need to be kept.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 hour, 1 minute, 2 selectedPosition.
     * Only fieldId 0, the whole observable changing, marks a bit. Any other id returns false, so
     * no rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val observableInt: ObservableInt = observable as ObservableInt
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                return true
            }
            1 -> {
                val observableInt2: ObservableInt = observable as ObservableInt
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 2 }
                return true
            }
            2 -> {
                val observableInt3: ObservableInt = observable as ObservableInt
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 4 }
                return true
            }
            else -> return false
        }
    }

    /**
     * ORing in bit 8 keeps bits that are already pending. notifyPropertyChanged uses the same id
     * that setVariable routes here.
     */
    public override fun setViewModel(dateTimePickerDialogViewModel: DateTimePickerDialogViewModel?) {
        viewModel = dateTimePickerDialogViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 8 }
        notifyPropertyChanged(142)
        requestRebind()
    }

    /**
     * The view model is read at click time, so a click while it is null does nothing. Id 3 and any
     * unknown id fall through to the else branch and are ignored.
     */
    public override fun _internalCallbackOnClick(i: Int, callbackArg_0: View?) {
        val dateTimePickerDialogViewModel: DateTimePickerDialogViewModel?
        val dateTimePickerDialogViewModel2: DateTimePickerDialogViewModel?
        when (i) {
            1 -> {
                dateTimePickerDialogViewModel = viewModel
                if (dateTimePickerDialogViewModel != null) {
                    dateTimePickerDialogViewModel.previousDay()
                    return
                }
                return
            }
            2 -> {
                dateTimePickerDialogViewModel2 = viewModel
                if (dateTimePickerDialogViewModel2 != null) {
                    dateTimePickerDialogViewModel2.nextDay()
                    return
                }
                return
            }
            5 -> {
                dateTimePickerDialogViewModel2 = viewModel
                if (dateTimePickerDialogViewModel2 != null) {
                    dateTimePickerDialogViewModel2.onClickNegativeButton()
                    return
                }
                return
            }
            6 -> {
                dateTimePickerDialogViewModel = viewModel
                if (dateTimePickerDialogViewModel != null) {
                    dateTimePickerDialogViewModel.onClickPositiveButton()
                    return
                }
                return
            }
            else -> {
                if (i == 4) {
                    dateTimePickerDialogViewModel2 = viewModel
                    if (dateTimePickerDialogViewModel2 != null) {
                        dateTimePickerDialogViewModel2.clearDate()
                        return
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * The hour and the minute are passed unchanged to setTime.
     */
    public override fun onTimeChanged(hour: Int, minute: Int) {
        // Reached through the TimeChangedListener with id 3 that a full rebind attaches to
        // timePicker.
        val dateTimePickerDialogViewModel = viewModel
        if (dateTimePickerDialogViewModel != null) {
            dateTimePickerDialogViewModel.setTime(hour, minute)
        }
    }

    /**
     * Copying and zeroing the flags inside one lock means a change that arrives during this pass
     * sets a fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val flags: Long
        val hour: Int
        val minute: Int
        val currentItem: Int
        val positiveText: Int
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val dateTimePickerDialogViewModel = viewModel
        // Mask 31 covers all five bits. When none is set, every value keeps its default and no
        // view is written.
        if ((flags and 31L) != 0L) {
            // Example: after setViewModel, flags is 8, and 8 and 25 gives 8. The new view model's
            // hour is then registered in slot 0 and read. A null view model registers null, which
            // drops the slot's old observable, and the hour becomes 0.
            if ((flags and 25L) != 0L) {
                val observableInt = dateTimePickerDialogViewModel?.hour
                updateRegistration(0, observableInt)
                hour = if (observableInt != null) observableInt.get() else 0
            } else {
                hour = 0
            }
            // positiveText is a plain property, not an observable, so it is read only on a
            // view-model or full rebind. It reaches setText as an Int, which TextView treats as a
            // string resource id.
            positiveText = if ((flags and 24L) == 0L || dateTimePickerDialogViewModel == null) {
                0
            } else {
                dateTimePickerDialogViewModel.positiveText
            }
            if ((flags and 26L) != 0L) {
                val observableInt2 = dateTimePickerDialogViewModel?.minute
                updateRegistration(1, observableInt2)
                minute = if (observableInt2 != null) observableInt2.get() else 0
            } else {
                minute = 0
            }
            if ((flags and 28L) != 0L) {
                val observableInt3 = dateTimePickerDialogViewModel?.selectedPosition
                updateRegistration(2, observableInt3)
                currentItem = if (observableInt3 != null) observableInt3.get() else 0
            } else {
                currentItem = 0
            }
        } else {
            positiveText = 0
            hour = 0
            minute = 0
            currentItem = 0
        }
        // The listeners look up viewModel only when they fire, so replacing the view model needs
        // no reattachment.
        if ((flags and 16L) != 0L) {
            this.icon.setOnClickListener(this.clearDateListener)
            this.headerText.setOnClickListener(this.negativeClickListener)
            this.prevButton.setOnClickListener(this.previousDayListener)
            this.valueText.setOnClickListener(this.positiveClickListener)
            this.nextButton.setOnClickListener(this.nextDayListener)
            this.timePicker.setOnTimeChangedListener(this.timeChangedListener)
        }
        // Example: when selectedPosition changes, flags is 4. 4 and 28 is non-zero, so the pager
        // moves, while 4 and 24 is 0, so valueText is left alone.
        if ((flags and 28L) != 0L) {
            this.pager.currentItem = currentItem
        }
        if ((flags and 24L) != 0L) {
            this.valueText.setText(positiveText)
        }
        // The hour is written only when the picker shows a different one, so a value already on
        // screen is not set again.
        if ((flags and 25L) != 0L && this.timePicker.getHour() != hour) {
            this.timePicker.setHour(hour)
        }
        if ((flags and 26L) != 0L && this.timePicker.minute != minute) {
            this.timePicker.minute = minute
        }
    }

    companion object {
        /**
         * Holds the views that have ids but no binding expressions, sending them to slots 8 to 10.
         */
        private val bindingViewIndexes = SparseIntArray().apply {
            put(R.id.bottom_divider, 8)
            put(R.id.date_selector_area, 9)
            put(R.id.time_setting_view, 10)
        }
    }

    /**
     * Only id 142 is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as DateTimePickerDialogViewModel?)
            else -> return false
        }
        return true
    }
}
