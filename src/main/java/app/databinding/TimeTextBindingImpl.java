/*
 * Keeps four text views, covering hour, hour unit, minute and minute unit, in step with one view
 * model whose eight observable fields each own a registration slot. Setters and field callbacks
 * only set dirty bits and request a rebind. executeBindings then takes and clears the bits under
 * the lock and rewrites each field's views when its own bit, the view model bit or the full bit is
 * set. A change to one field redraws only the views that field controls.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.bindings.TextViewUtilsKt;
import com.sysazo.local.trafficmap.presentation.widget.text.TimeTextViewModel;

/**
 * Binds one TimeTextViewModel to widget_time_text_view: the hour and its unit show only when the
 * time is an hour or more. One dirty bit and one slot per observable field.
 */
public final class TimeTextBindingImpl extends TimeTextBinding {

    /**
     * Bits: 0x1 hour, 0x2 minute, 0x4 over one hour, 0x8 time size, 0x10 unit size, 0x20 time
     * colour, 0x40 unit colour, 0x80 bold, 0x100 view model, 0x200 everything.
     */
    public long mDirtyFlags = -1L;

    public TimeTextBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings finds five views with no includes and no id lookups: slot 0 is the root
        // layout and slots 1 to 4 are the text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TimeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.hourText.setTag(null);
        this.hourUnitText.setTag(null);
        this.minuteText.setTag(null);
        this.minuteUnitText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after the root is tagged with this binding, so the first pass redraws every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x200 falls inside the mask that
            // read() tests for every slot.
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // Slot n is the field registered as n in executeBindings(); its dirty bit is 1 << n.
        if (index < 0 || index > 7 || propertyId != 0) {
            // Only propertyId 0, a whole-value change, counts. Example: the time colour field in
            // slot 5 sets bit 1 << 5 = 0x20.
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << index;
        }
        return true;
    }

    @Override
    public void setViewModel(TimeTextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is inside read()'s 0x300 mask, so a new view model re-registers and redraws
            // all eight fields.
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 142) {
            setViewModel((TimeTextViewModel) variable);
            return true;
        }
        return false;
    }

    /** Registers the field in the slot when its bit, the view model bit or the full bit is set. */
    private boolean read(long dirtyFlags, int slot, Observable field) {
        // Example: dirtyFlags 0x8 and slot 3 give mask 0x308, a match, so the field is read. Slot
        // 2 gives 0x304, no match, so it is skipped.
        if ((dirtyFlags & (0x300L | (1L << slot))) == 0) {
            return false;
        }
        // Replaces whatever this slot watched before, so fields of a replaced view model stop
        // triggering rebinds. A null field just clears the slot.
        updateRegistration(slot, field);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means a change that lands during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TimeTextViewModel vm = this.viewModel;
        // With no view model the field is null, the slot is cleared and the hour text is set to
        // null.
        ObservableField<String> hour = vm != null ? vm.getHour() : null;
        if (read(dirtyFlags, 0, hour)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, hour != null ? hour.get() : null);
        }
        ObservableField<String> minute = vm != null ? vm.getMinute() : null;
        if (read(dirtyFlags, 1, minute)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteText, minute != null ? minute.get() : null);
        }
        ObservableBoolean overOneHour = vm != null ? vm.isOverOneHour() : null;
        if (read(dirtyFlags, 2, overOneHour)) {
            // A missing field counts as false, so both hour views are hidden.
            int visibility = overOneHour != null && overOneHour.get() ? View.VISIBLE : View.GONE;
            this.hourText.setVisibility(visibility);
            this.hourUnitText.setVisibility(visibility);
        }
        ObservableInt timeSize = vm != null ? vm.getTimeFontSize() : null;
        // A null size field skips the write, so the views keep their current size.
        if (read(dirtyFlags, 3, timeSize) && timeSize != null) {
            TextViewUtilsKt.setTextSizeRes(this.hourText, timeSize.get());
            TextViewUtilsKt.setTextSizeRes(this.minuteText, timeSize.get());
        }
        ObservableInt unitSize = vm != null ? vm.getUnitFontSize() : null;
        if (read(dirtyFlags, 4, unitSize) && unitSize != null) {
            TextViewUtilsKt.setTextSizeRes(this.hourUnitText, unitSize.get());
            TextViewUtilsKt.setTextSizeRes(this.minuteUnitText, unitSize.get());
        }
        // A colour of 0 is one that was never set: the views keep their own.
        ObservableInt timeColor = vm != null ? vm.getTimeFontColor() : null;
        if (read(dirtyFlags, 5, timeColor) && timeColor != null && timeColor.get() != 0) {
            this.hourText.setTextColor(timeColor.get());
            this.minuteText.setTextColor(timeColor.get());
        }
        ObservableInt unitColor = vm != null ? vm.getUnitFontColor() : null;
        if (read(dirtyFlags, 6, unitColor) && unitColor != null && unitColor.get() != 0) {
            this.hourUnitText.setTextColor(unitColor.get());
            this.minuteUnitText.setTextColor(unitColor.get());
        }
        ObservableBoolean bold = vm != null ? vm.isBold() : null;
        if (read(dirtyFlags, 7, bold)) {
            // With a null family, setTypeface picks the default typeface for the given style, on
            // all four views.
            int style = bold != null && bold.get() ? Typeface.BOLD : Typeface.NORMAL;
            this.hourText.setTypeface(null, style);
            this.hourUnitText.setTypeface(null, style);
            this.minuteText.setTypeface(null, style);
            this.minuteUnitText.setTypeface(null, style);
        }
    }
}
