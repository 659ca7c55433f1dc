/*
 * Binds a traffic jam forecast screen to TrafficJamForecastViewModel. Three observable fields
 * drive two text views and one visibility, and four included layouts receive the view model; the
 * toolbar include also receives a title. Field changes, a new view model and invalidateAll() set
 * bits in dirtyFlags. executeBindings() snapshots and clears those bits, re-reads only the fields
 * whose mask matches, then runs each include's pending bindings. The lifecycle owner, invalidation
 * and pending state all pass through to the four includes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

public final class TrafficJamForecastBindingImpl extends TrafficJamForecastBinding {
    /**
     * Seven slots: 0 is the root layout, 1 and 2 are the two text views, and 3 to 6 are the
     * includes set up below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 128. Bit 1 is
     * vicsTime, 16 the debug flag, 32 the debug date, 64 a new view model and 128 a full rebind.
     */
    public long dirtyFlags = -1;
    public final TrafficJamForecastBindingBase chartSheet;
    public final TextView debugDateText;
    public final TextView vicsTimeText;

    static {
        // The four layouts are included in the root at slot 0 and go to slots 3 to 6 in this
        // order, so the toolbar binding lands in 3 and the state switch binding in 6.
        String[] ss = {"toolbar", "layout_traffic_jam_forecast_area_buttons_view",
                "layout_traffic_jam_forecast_bar_chart_bottom_sheet_view",
                "layout_traffic_jam_forecast_state_switch_view"};
        includedLayouts.setIncludes(0, ss,
                new int[]{3, 4, 5, 6}, new int[]{R.layout.toolbar, R.layout.layout_traffic_jam_forecast_area_buttons_view,
                R.layout.layout_traffic_jam_forecast_bar_chart_bottom_sheet_view,
                R.layout.layout_traffic_jam_forecast_state_switch_view});
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding or any of its four includes has work; its own bits are checked
        // first, under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        if (this.chartSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings(), so setting it alone refreshes all fields.
            this.dirtyFlags = 128;
        }
        // Each include is invalidated too, so a full rebind reaches the values they own.
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.listBinding.invalidateAll();
        this.chartSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int change) {
        // Ids 0, 4 and 5 are view model fields. Ids 1 to 3 are included bindings, whose bits 2, 4
        // and 8 appear in no mask in executeBindings(). Only change code 0 marks the binding dirty.
        switch (localFieldId) {
            case 0:
                if (change == 0) {
                    androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (change == 0) {
                    LayoutTrafficJamForecastBarChartBottomSheetViewBinding listValue = (LayoutTrafficJamForecastBarChartBottomSheetViewBinding) object;
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (change == 0) {
                    ToolbarBinding footerValue = (ToolbarBinding) object;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (change == 0) {
                    LayoutTrafficJamForecastAreaButtonsViewBinding headerValue = (LayoutTrafficJamForecastAreaButtonsViewBinding) object;
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (change == 0) {
                    ObservableBoolean debugFlag = (ObservableBoolean) object;
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (change == 0) {
                    androidx.databinding.ObservableField observable2 = (androidx.databinding.ObservableField) object;
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to every include, so their observations follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.listBinding.setLifecycleOwner(lifecycleOwner);
        this.chartSheet.setLifecycleOwner(lifecycleOwner);
    }

    public TrafficJamForecastBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No viewIds table is given, so only the tagged views and the includes fill the slots.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, null));
    }

    private TrafficJamForecastBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 5 and 3 go to the base constructor, and slot 6 is typed and kept below as
        // chartSheet.
        super(bindingComponent, root, ((LayoutTrafficJamForecastAreaButtonsViewBinding) bindings[4]), ((LayoutTrafficJamForecastBarChartBottomSheetViewBinding) bindings[5]), ((ToolbarBinding) bindings[3]));

        // Each include is registered as a child of this binding, and the step is skipped when its
        // slot is empty.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        if (this.listBinding != null) {
            setContainedBinding(this.listBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.chartSheet = (TrafficJamForecastBindingBase) bindings[6];
        if (this.chartSheet != null) {
            setContainedBinding(this.chartSheet);
        }
        this.debugDateText = (TextView) bindings[1];
        this.debugDateText.setTag(null);
        this.vicsTimeText = (TextView) bindings[2];
        this.vicsTimeText.setTag(null);
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }
        // Stores this binding on the root under the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(TrafficJamForecastViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings(), so all three fields are re-fetched and
            // re-registered from the new view model.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        androidx.databinding.ObservableField vicsTime;
        ObservableBoolean debugFlag;
        androidx.databinding.ObservableField debugLocalFileConvertDate;
        String vicsTimeValue;
        boolean debugVisible;
        String debugDateValue;
        // Snapshotting and clearing under the lock keeps any change made during this pass for the
        // next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrafficJamForecastViewModel viewModel = this.mViewModel;
        // 241 = 128 + 64 + 32 + 16 + 1: the three vicsTime bits plus both rebind bits.
        if ((241 & flags) != 0) {
            // Example: when only vicsTime changes, the flags are 1. Mask 193 matches, so vicsTime
            // is re-registered under id 0 and read, while 208 and 224 do not match and the debug
            // values stay unread.
            if ((193 & flags) != 0) {
                if (viewModel != null) {
                    vicsTime = viewModel.getVicsTime();
                } else {
                    vicsTime = null;
                }
                // Registering under the same id replaces the previous observer, so the field from
                // the current view model is the one watched. A null view model registers null.
                updateRegistration(0, vicsTime);
                if (vicsTime != null) {
                    vicsTimeValue = (String) vicsTime.get();
                } else {
                    vicsTimeValue = null;
                }
            } else {
                vicsTimeValue = null;
            }
            if ((208 & flags) != 0) {
                if (viewModel != null) {
                    debugFlag = viewModel.isDebug();
                } else {
                    debugFlag = null;
                }
                updateRegistration(4, debugFlag);
                if (debugFlag != null) {
                    debugVisible = debugFlag.get();
                } else {
                    // A missing debug flag counts as false.
                    debugVisible = false;
                }
            } else {
                debugVisible = false;
            }
            if ((flags & 224) != 0) {
                if (viewModel != null) {
                    debugLocalFileConvertDate = viewModel.getDebugLocalFileConvertDate();
                } else {
                    debugLocalFileConvertDate = null;
                }
                updateRegistration(5, debugLocalFileConvertDate);
                if (debugLocalFileConvertDate != null) {
                    debugDateValue = (String) debugLocalFileConvertDate.get();
                } else {
                    debugDateValue = null;
                }
            } else {
                debugDateValue = null;
            }
        } else {
            vicsTimeValue = null;
            debugDateValue = null;
            debugVisible = false;
        }
        // 192 = 128 + 64: the includes get the view model only on a new view model or a full
        // rebind, never on a vicsTime change.
        if ((flags & 192) != 0) {
            this.headerBinding.setViewModel(viewModel);
            this.listBinding.setViewModel(viewModel);
            this.chartSheet.setViewModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
        }
        // The debug date's text and visibility are guarded separately. A debug flag change (bit
        // 16) updates only visibility, and a date change (bit 32) updates only text.
        if ((flags & 224) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugDateText, debugDateValue);
        }
        if ((flags & 208) != 0) {
            ViewUtilsKt.setVisibleIf(this.debugDateText, debugVisible);
        }
        if ((flags & 193) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vicsTimeText, vicsTimeValue);
        }
        // Bit 128 is only set by invalidateAll(), so the title is set on a full rebind.
        if ((flags & 128) != 0) {
            this.footerBinding.setTitle(this.getRoot().getResources().getString(R.string.traffic_jam_forecast_title));
        }
        // Runs each include's pending bindings after the view model and title have been pushed to
        // it above.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.listBinding);
        executeBindingsOn(this.chartSheet);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 142 is handled; any other id returns false.
            case 142: setViewModel((TrafficJamForecastViewModel) variable); return true;
            default: return false;
        }
    }
}
