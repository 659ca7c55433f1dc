/*
 * Binds a forecast chart card. Thirteen setters each store a value into a field, set one dirty
 * bit, notify a property id and request a rebind; executeBindings() later takes and clears those
 * bits and writes only the affected views. Several setters write fields named differently from the
 * setter: setHighlighted writes enabled, setEnabled writes highlighted, setTitle writes unit,
 * setSelectedIndex writes maxCount. To find which view a setter drives, trace the field it writes.
 * The included chart layout is a child binding: it receives the bar data and select listener, and
 * is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.data.BarData;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficForecastChartSelectLister;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;

public final class TrafficForecastChartBindingImpl extends TrafficForecastChartBinding {

    /**
     * Layouts included by this binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 17 slots. Slot 0 is the card root, slot 1 is the inner ConstraintLayout that holds the
        // include, slot 14 is the included chart binding, slots 15 and 16 are id-only views, and
        // the rest are tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        String[] includeNames = {
                "layout_traffic_jam_forecast_bar_chart_view"
        };
        // Puts the included chart layout's binding into slot 14, under the view at slot 1.
        sIncludes.setIncludes(1, includeNames, new int[]{14}, new int[]{R.layout.layout_traffic_jam_forecast_bar_chart_view});
    }

    /**
     * Bits: 0x1 chart child change, 0x2 unit, 0x4 endTime, 0x8 showLabels, 0x10 maxCount, 0x20
     * title, 0x40 dateLabel, 0x80 barData, 0x100 enabled, 0x200 loading, 0x400 highlighted, 0x1000
     * selectedIndex, 0x2000 selectListener, 0x4000 startTime, 0x8000 full rebind. The value is -1
     * until invalidateAll() sets 0x8000.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views get slots 15 and 16, which are passed to the parent constructor as
        // TextViews.
        sViewsWithIds.put(R.id.traffic_jam_forecast_hour, 15);

        sViewsWithIds.put(R.id.traffic_jam_forecast_jam_length, 16);
    }

    public TrafficForecastChartBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TrafficForecastChartBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects. A layout whose views have
        // other types fails here with ClassCastException.
        super(bindingComponent, root, (View) bindings[10], (View) bindings[11], (TrafficJamForecastChartBinding) bindings[14], (Space) bindings[7], (ImageView) bindings[12], (ImageView) bindings[13], (ConstraintLayout) bindings[9], (View) bindings[8], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.legendView.setTag(null);
        this.chartHeader.setTag(null);
        if (this.chartContainer != null) {
            // Makes the chart a contained binding, so its rebind requests run through this
            // binding.
            setContainedBinding(this.chartContainer);
        }
        this.spacer.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.upIcon.setTag(null);
        this.downIcon.setTag(null);
        this.chartLayout.setTag(null);
        this.divider.setTag(null);
        this.unitText.setTag(null);
        this.infoIcon.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then the chart child. Either one being dirty
        // counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chartContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8000 is in every mask of executeBindings(), so the next pass reapplies every value, including
            // the fixed unit text.
            mDirtyFlags = 0x8000L;
        }
        // The child is invalidated too, so the chart's own bindings rerun when
        // executeBindingsOn(chartContainer) is called at the end of the next pass.
        chartContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the chart child, is observed. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeChartContainer((TrafficJamForecastChartBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChartContainer(TrafficJamForecastChartBinding ChartContainer, int fieldId) {
        // Bit 0x1 is in no mask of executeBindings(). It only makes hasPendingBindings() report pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the chart child uses the same lifecycle owner as this binding.
        this.chartContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setBarData(BarData barData) {
        // Bit 0x80 appears only in mask 0x8080, which pushes the data into the chart child.
        this.barData = barData;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSelectListener(TrafficForecastChartSelectLister selectListener) {
        // Bit 0x2000 appears only in mask 0xa000, which hands the listener to the chart child.
        this.selectListener = selectListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        // Bit 0x200 drives spacer and footer visibility through mask 0x8200.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setShowLabels(Boolean showLabels) {
        // Bit 0x8 drives unitText visibility with the negated unboxed value. A null unboxes to
        // false, so setVisibleIf then receives true.
        this.showLabels = showLabels;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setHighlighted(Boolean enabled) {
        // Stores into enabled. Bit 0x100 drives the legend, the header and both arrow icons.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean highlighted) {
        // Stores into highlighted. Bit 0x400 drives the visibility of chartLayout and divider.
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void setSelectedIndex(int maxCount) {
        // Stores into maxCount. Bit 0x10 passes the value to setImageResourceIfPresent on
        // infoIcon.
        this.maxCount = maxCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public final void setTitle(String unit) {
        // Stores into unit. Bit 0x2 sets it as valueText's text.
        this.unit = unit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every use within this pass sees the same value.
        String viewModelUnit = this.unit;
        String viewModelEndTime = this.endTime;
        Boolean viewModelShowLabels = this.showLabels;
        int viewModelSelectedIndex = this.selectedIndex;
        String ViewModelTitle = this.title;
        String viewModelDateLabel = this.dateLabel;
        BarData viewModelBarData = this.barData;
        Boolean viewModelEnabled = this.enabled;
        Boolean viewModelLoading = this.loading;
        int viewModelMaxCount = this.maxCount;
        Boolean viewModelHighlighted = this.highlighted;
        TrafficForecastChartSelectLister viewModelSelectListener = this.selectListener;
        String viewModelStartTime = this.startTime;
        // Derived values start as null or false. Each is computed only when its mask matches, and
        // each is used only under that same mask.
        java.lang.String viewModelEnabledRoadName = null;
        java.lang.String viewModelEndTimeStartTime60xViewStringResIdviewModelE = null;
        Drawable viewModelEnabledArrowCircleLeftDisableViewModelAr = null;
        Drawable viewModelEnabledArrowCircleRightDisableViewModelAr = null;
        boolean viewModelEnabledSafeUnbox = false;
        boolean viewModelEnabledSafeUnboxCopy = false;
        boolean viewModelShowLabelsSafeUnboxViewModelEnabled4096LongViewGoneUnle = false;
        boolean viewModelEnabledSafeUnboxViewModelLoading = false;
        // 0xc004 = full 0x8000 | startTime 0x4000 | endTime 0x4. A change to either time rebuilds
        // the footer string, with startTime as the first format argument and endTime as the
        // second.
        if ((dirtyFlags & 0xc004L) != 0) {
            // read the section name built from viewModel.startTime and viewModel.endTime
            viewModelEndTimeStartTime60xViewStringResIdviewModelE = footerText.getResources().getString(R.string.traffic_jam_forecast_car_view_section_name, viewModelStartTime, viewModelEndTime);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // read !viewModel.showLabels.safeUnbox()
            viewModelShowLabelsSafeUnboxViewModelEnabled4096LongViewGoneUnle = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLabels);
        }
        // Example: setEndTime alone sets 0x20, and 0x20 & 0x8060 is non-zero, so the subtitle is
        // rebuilt from the new title and the current dateLabel.
        if ((dirtyFlags & 0x8060L) != 0) {
            // read the road name built from viewModel.title and viewModel.dateLabel
            viewModelEnabledRoadName = subtitleText.getResources().getString(R.string.traffic_jam_forecast_car_view_road_name, ViewModelTitle, viewModelDateLabel);
        }
        // Bit 0x100 picks both arrow drawables and the negated flag for the header. A null unboxes
        // to false, which selects arrow_circle_right_enable and arrow_circle_left_disable.
        if ((dirtyFlags & 0x8100L) != 0) {
            // read viewModel.enabled.safeUnbox()
            viewModelEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled);
            if ((dirtyFlags & 0x8100L) != 0) {
                if (viewModelEnabledSafeUnbox) {
                    dirtyFlags |= 0xa0000L;
                } else {
                    dirtyFlags |= 0x50000L;
                }
            }


            // read @(if_(viewModel.enabled.safeUnbox())(@drawable/arrow_circle_right_disable)(@drawable/arrow_circle_right_enable))
            viewModelEnabledArrowCircleRightDisableViewModelAr = ((viewModelEnabledSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(downIcon.getContext(), R.drawable.arrow_circle_right_disable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(downIcon.getContext(), R.drawable.arrow_circle_right_enable)));
            // read !viewModel.enabled.safeUnbox()
            viewModelEnabledSafeUnboxCopy = !viewModelEnabledSafeUnbox;
            // read @(if_(viewModel.enabled.safeUnbox())(@drawable/arrow_circle_left_enable)(@drawable/arrow_circle_left_disable))
            viewModelEnabledArrowCircleLeftDisableViewModelAr = ((viewModelEnabledSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(upIcon.getContext(), R.drawable.arrow_circle_left_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(upIcon.getContext(), R.drawable.arrow_circle_left_disable)));
        }
        // The spacer gets the negated loading value and the footer gets the raw Boolean, so for a
        // non-null value the two receive opposite flags.
        if ((dirtyFlags & 0x8200L) != 0) {
            // read !viewModel.loading.safeUnbox()
            viewModelEnabledSafeUnboxViewModelLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
        }
        // batch finished

        if (((dirtyFlags & 0x8100L) != 0)) {

            // legendView gets the raw Boolean and chartHeader gets its unboxed negation, so for a
            // non-null value exactly one of them is passed true.
            ViewUtilsKt.setVisibleIf(this.legendView, viewModelEnabled);
            ViewUtilsKt.setVisibleIf(this.chartHeader, viewModelEnabledSafeUnboxCopy);
            this.upIcon.setImageDrawable(viewModelEnabledArrowCircleLeftDisableViewModelAr);
            this.downIcon.setImageDrawable(viewModelEnabledArrowCircleRightDisableViewModelAr);
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            // 0x8080 = full | barData, so the chart receives the data on the first pass and after
            // each setBarData.
            this.chartContainer.setBarData(viewModelBarData);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // 0xa000 = full 0x8000 | selectListener 0x2000.
            this.chartContainer.setChartSelectListener(viewModelSelectListener);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            ViewUtilsKt.setVisibleIf(this.spacer, viewModelEnabledSafeUnboxViewModelLoading);
            ViewUtilsKt.setVisibleIf(this.footerText, viewModelLoading);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            // chartLayout and divider share the same flag, so they are always shown or hidden
            // together.
            ViewUtilsKt.setVisibleIf(this.chartLayout, viewModelHighlighted);
            ViewUtilsKt.setVisibleIf(this.divider, viewModelHighlighted);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // No setter sets 0x8000, so this fixed text is applied only after invalidateAll().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, this.unitText.getResources().getString(R.string.traffic_jam_forecast_car_fixed_text));
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            ViewUtilsKt.setVisibleIf(this.unitText, viewModelShowLabelsSafeUnboxViewModelEnabled4096LongViewGoneUnle);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            // Passes the int maxCount as the resource argument of setImageResourceIfPresent.
            ImageViewExtensions.setImageResourceIfPresent(this.infoIcon, viewModelMaxCount);
        }
        if ((dirtyFlags & 0x8002L) != 0) {

            // valueText shows the value stored by setTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelUnit);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            // 0x9000 = full | 0x1000. The selectedIndex set by setMaxCount is passed to
            // setTextColor, so it must be a colour int, not a resource id.
            this.valueText.setTextColor(viewModelSelectedIndex);
        }
        if ((dirtyFlags & 0x8060L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelEnabledRoadName);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Writes the string built under the same mask at the top of the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelEndTimeStartTime60xViewStringResIdviewModelE);
        }
        // The child runs after every value meant for it in this pass has been set, so it applies
        // the new data and listener together.
        executeBindingsOn(chartContainer);
    }

    /**
     * Does nothing: it changes no flags and requests no rebind.
     */
    @Override
    public final void refreshView() {
    }

    @Override
    public final void setDateLabel(String endTime) {
        // Stores into endTime, which is the second format argument of the footer text; bit 0x4.
        this.endTime = endTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public final void setMaxCount(int selectedIndex) {
        // Stores into selectedIndex; bit 0x1000 makes the pass apply it as valueText's text
        // colour.
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void setStartTime(String startTime) {
        // Bit 0x4000 supplies the first format argument of the footer text.
        this.startTime = startTime;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final void setEndTime(String title) {
        // Stores into title, which is the first format argument of the subtitle string; bit 0x20.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void setUnit(String dateLabel) {
        // Stores into dateLabel, which is the second format argument of the subtitle string; bit
        // 0x40.
        this.dateLabel = dateLabel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id calls the setter whose notify id matches it, whatever field that setter writes.
        // Ids 66 and 68 arrive boxed, and safeUnbox turns a null Integer into 0 before the int
        // setter runs.
        switch (variableId) {
            case 6: setBarData((BarData) variable); return true;
            case 10: setSelectListener((TrafficForecastChartSelectLister) variable); return true;
            case 31: setLoading((Boolean) variable); return true;
            case 46: setShowLabels((Boolean) variable); return true;
            case 54: setHighlighted((Boolean) variable); return true;
            case 55: setEnabled((Boolean) variable); return true;
            case 66: setSelectedIndex(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 67: setTitle((String) variable); return true;
            case 83: setDateLabel((String) variable); return true;
            case 68: setMaxCount(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 93: setStartTime((String) variable); return true;
            case 101: setEndTime((String) variable); return true;
            case 136: setUnit((String) variable); return true;
            default: return false;
        }
    }
}
