package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * Dirty bits are ValueOne 0x8, ValueTwo 0x1, ValueThree 0x4, ValueFour 0x10 and ValueFive 0x2. Bit
 * 0x20 is the full rebind set by N.
 */
public final class TollCostBinding extends IntValuesBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Before any setter runs, the all-ones start rebinds all five views with the int default 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Area ids take indexes 6 to 10, after the layout at 0 and the five text views at 1 to 5.
        // The slot count 11 must stay one past index 10.
        viewIdToIndex.put(R.id.cash_toll_area, 6);
        viewIdToIndex.put(R.id.etc_toll_area, 7);
        viewIdToIndex.put(R.id.etc_2_toll_area, 8);
        viewIdToIndex.put(R.id.night_toll_area, 9);
        viewIdToIndex.put(R.id.holiday_toll_area, 10);
    }

    public TollCostBinding(View root, u4.f_2 component) {
        this(root, component, u4.m_2.P(component, root, 11, null, viewIdToIndex));
    }

    // The views are mapped before the superclass is set up.
    private TollCostBinding(View root, u4.f_2 component, Object[] bindings) {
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
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }
    public final TextView cashTollView;
    public final TextView etcTollView;
    public final TextView etc2TollView;
    public final TextView nightTollView;
    public final TextView holidayTollView;

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 1L << 5L;
        }
        S();
    }

    @Override
    public final boolean Q(int index, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setValueOne(int ValueOne) {
        this.valueOne = ValueOne;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        g(128);
        S();
    }

    @Override
    public final void setValueTwo(int ValueTwo) {
        this.valueThree = ValueTwo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(129);
        S();
    }

    @Override
    public final void setValueThree(int ValueThree) {
        this.valueTwo = ValueThree;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        g(130);
        S();
    }

    @Override
    public final void setValueFour(int ValueFour) {
        this.valueFive = ValueFour;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        g(131);
        S();
    }

    @Override
    public final void setValueFive(int ValueFive) {
        this.valueFour = ValueFive;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        g(132);
        S();
    }

    @Override
    public final void h() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks work for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each view below rebinds only when its own bit or the full-rebind bit is set. For
        // example, 0x21 = 0x20 | 0x1.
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
}
