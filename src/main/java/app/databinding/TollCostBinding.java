/*
 * Writes five toll amounts into five TextViews through TrafficMapFragmentKt.setCost. Each setter
 * stores its int in a field, sets its own dirty bit under the lock and calls requestRebind.
 * executeBindings snapshots and clears the bits, then refreshes only the views whose mask contains
 * a set bit; 0x20 is in every mask. The values are plain ints, so nothing is observed and
 * onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * Dirty bits are ValueOne 0x8, ValueTwo 0x1, ValueThree 0x4, ValueFour 0x10 and ValueFive 0x2. Bit
 * 0x20 is the full rebind set by invalidateAll.
 */
public final class TollCostBinding extends IntValuesBinding {
    /**
     * Five area views found by id fill slots 6 to 10; slots 1 to 5 are the cost texts and slot 0
     * is the root layout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.cash_toll_area, 6);
        viewIdToIndex.put(R.id.etc_toll_area, 7);
        viewIdToIndex.put(R.id.etc_2_toll_area, 8);
        viewIdToIndex.put(R.id.night_toll_area, 9);
        viewIdToIndex.put(R.id.holiday_toll_area, 10);
    }

    public TollCostBinding(View root, androidx.databinding.DataBindingComponent component) {
        // Eleven slots cover indices 0 to 10.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 11, null, viewIdToIndex));
    }

    // The views are mapped before the superclass is set up.
    private TollCostBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(root, 0, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        cashTollView = (TextView) bindings[1];
        this.cashTollView.setTag(null);
        etcTollView = (TextView) bindings[2];
        this.etcTollView.setTag(null);
        etc2TollView = (TextView) bindings[3];
        this.etc2TollView.setTag(null);
        nightTollView = (TextView) bindings[4];
        this.nightTollView.setTag(null);
        holidayTollView = (TextView) bindings[5];
        this.holidayTollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public final TextView cashTollView;
    public final TextView etcTollView;
    public final TextView etc2TollView;
    public final TextView nightTollView;
    public final TextView holidayTollView;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: after invalidateAll the flags are 0x20, which matches 0x21, 0x22, 0x28,
            // 0x24 and 0x30, so all five costs are written.
            dirtyFlags = 1L << 5L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setValueOne(int ValueOne) {
        this.valueOne = ValueOne;
        synchronized (this) {
            // Bit 0x8 is tested only by mask 0x28, so the next pass rewrites cashTollView alone.
            dirtyFlags |= 0x8L;
        }
        // Ids 128 to 132, notified by the five setters, match the cases in setVariable.
        notifyPropertyChanged(128);
        requestRebind();
    }

    @Override
    public final void setValueTwo(int ValueTwo) {
        // Stores into valueThree; with bit 0x1 set, the next pass writes that field to
        // etc2TollView through mask 0x21.
        this.valueThree = ValueTwo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    public final void setValueThree(int ValueThree) {
        // Stores into valueTwo; bit 0x4 leads to etcTollView through mask 0x24.
        this.valueTwo = ValueThree;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    @Override
    public final void setValueFour(int ValueFour) {
        // Stores into valueFive; bit 0x10 leads to holidayTollView through mask 0x30.
        this.valueFive = ValueFour;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    public final void setValueFive(int ValueFive) {
        // Stores into valueFour; bit 0x2 leads to nightTollView through mask 0x22.
        this.valueFour = ValueFive;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All five fields are read on every pass, but only the views whose bits are set are
        // written.
        int valueThree = this.valueThree;
        int valueFour = this.valueFour;
        int valueTwo = this.valueTwo;
        int valueOne = this.valueOne;
        int valueFive = this.valueFive;

        if ((dirtyFlags & 0x21L) != 0) {
            com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt.setCost(this.etc2TollView, valueThree);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt.setCost(this.nightTollView, valueFour);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt.setCost(this.cashTollView, valueOne);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt.setCost(this.etcTollView, valueTwo);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt.setCost(this.holidayTollView, valueFive);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // safeUnbox turns a null Integer into 0, so passing null writes a cost of 0; a value
            // that is not an Integer throws ClassCastException.
            case 128: setValueOne(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 129: setValueTwo(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 130: setValueThree(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 131: setValueFour(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 132: setValueFive(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            // Unknown variable ids return false and change nothing.
            default: return false;
        }
    }
}
