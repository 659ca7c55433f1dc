/*
 * Feeds bar data and a value-selected listener into a TrafficJamForecastChart through static
 * helper functions. Each setter stores its value, sets one bit and requests a rebind.
 * executeBindings copies and clears the bits and applies only the inputs whose own bit, or the
 * full-invalidate bit, is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.data.BarData;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficForecastChartSelectLister;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficJamForecastChart;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficJamForecastChartKt;

public final class TrafficJamForecastChartBindingImpl extends TrafficJamForecastChartBinding {

    /**
     * Bits: 0x1 listener, 0x2 bar data, 0x4 full invalidate; the constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public TrafficJamForecastChartBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TrafficJamForecastChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TrafficJamForecastChart) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.chart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 10 and 6 are recognised; any other id returns false.
        if (10 == variableId) {
            setChartSelectListener((TrafficForecastChartSelectLister) variable);
        } else if (6 == variableId) {
            setBarData((BarData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final void setBarData(BarData BarData) {
        this.barData = BarData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setChartSelectListener(TrafficForecastChartSelectLister ChartSelectListener) {
        this.chartSelectListener = ChartSelectListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under the lock, so a setter racing with this pass keeps its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficForecastChartSelectLister chartSelectListener = this.chartSelectListener;
        BarData barData = this.barData;

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after only setBarData, dirtyFlags is 0x2, so 0x6 matches and the data is
            // applied again, while the listener (mask 0x5) is left as it was.
            TrafficJamForecastChartKt.setPredictionsBarData(this.chart, barData);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TrafficJamForecastChartKt.setChartValueSelectedListener(this.chart, chartSelectListener);
        }
    }
}
