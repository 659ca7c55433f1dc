package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

/**
 * Binds the traffic jam forecast screen. Three observable fields feed the two texts, and the view
 * model is handed down to the four included layouts.
 */
public final class TrafficJamForecastBinding2 extends TrafficJamForecastBinding {
    public static final u4.m_2.e_2 includedLayouts = new u4.m_2.e_2(7);
    /**
     * Starts at -1 so the first pass applies everything.
     */
    public long dirtyFlags = -1;
    public final TrafficJamForecastBindingBase chartSheet;
    public final TextView debugDateText;
    public final TextView vicsTimeText;

    static {
        // Include names and layouts pair up with indices 3 to 6, matching the slots the
        // constructor reads.
        String[] ss = {"toolbar", "layout_traffic_jam_forecast_area_buttons_view",
                "layout_traffic_jam_forecast_bar_chart_bottom_sheet_view",
                "layout_traffic_jam_forecast_state_switch_view"};
        includedLayouts.a(0, new int[]{3, 4, 5, 6},
                new int[]{R.layout.toolbar, R.layout.layout_traffic_jam_forecast_area_buttons_view,
                R.layout.layout_traffic_jam_forecast_bar_chart_bottom_sheet_view,
                R.layout.layout_traffic_jam_forecast_state_switch_view}, ss);
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.C()) {
            return true;
        }
        if (this.headerBinding.C()) {
            return true;
        }
        if (this.listBinding.C()) {
            return true;
        }
        if (this.chartSheet.C()) {
            return true;
        }
        return false;
    }

    @Override
    public void N() {
        synchronized (this) {
            // Bit 128 is part of every mask in h(), so setting it alone refreshes all fields.
            this.dirtyFlags = 128;
        }
        this.footerBinding.N();
        this.headerBinding.N();
        this.listBinding.N();
        this.chartSheet.N();
        S();
    }

    @Override
    public boolean Q(int localFieldId, int change, Object obj) {
        // Ids 0, 4 and 5 are view model fields. Ids 1 to 3 are included bindings, whose bits 2, 4
        // and 8 appear in no mask in h(). Only change code 0 marks the binding dirty.
        switch (localFieldId) {
            case 0:
                if (change == 0) {
                    u4.j_2 observable = (u4.j_2) obj;
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (change == 0) {
                    TrafficJamForecastBinding5 listValue = (TrafficJamForecastBinding5) obj;
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (change == 0) {
                    ToolbarBinding footerValue = (ToolbarBinding) obj;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (change == 0) {
                    TrafficJamForecastBinding3 headerValue = (TrafficJamForecastBinding3) obj;
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (change == 0) {
                    ObservableBoolean debugFlag = (ObservableBoolean) obj;
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (change == 0) {
                    u4.j_2 observable2 = (u4.j_2) obj;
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
    public void W(LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        this.footerBinding.W(lifecycleOwner);
        this.headerBinding.W(lifecycleOwner);
        this.listBinding.W(lifecycleOwner);
        this.chartSheet.W(lifecycleOwner);
    }

    public TrafficJamForecastBinding2(View root, u4.f_2 bindingComponent) {
        // There are seven slots, 0 to 6. No extra view ids are looked up, hence the null.
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 7, includedLayouts, null));
    }

    private TrafficJamForecastBinding2(View root, u4.f_2 bindingComponent, Object[] bindings) {
        // Slots 3 to 6 hold the four included bindings. Slot 0 is the root layout, and slots 1 and
        // 2 are the two texts.
        TrafficJamForecastBinding3 trafficJamForecastBinding3 = (TrafficJamForecastBinding3) bindings[4];
        TrafficJamForecastBinding5 trafficJamForecastBinding5 = (TrafficJamForecastBinding5) bindings[5];
        ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[3];
        super(bindingComponent, root, trafficJamForecastBinding3, trafficJamForecastBinding5, toolbarBinding);
        if (this.headerBinding != null) {
            this.headerBinding.v = this;
        }
        if (this.listBinding != null) {
            this.listBinding.v = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.chartSheet = (TrafficJamForecastBindingBase) bindings[6];
        if (this.chartSheet != null) {
            this.chartSheet.v = this;
        }
        this.debugDateText = (TextView) bindings[1];
        this.debugDateText.setTag(null);
        this.vicsTimeText = (TextView) bindings[2];
        this.vicsTimeText.setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.v = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public void setViewModel(TrafficJamForecastViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask, so a new view model re-reads all three fields and is passed
            // on to the includes.
            this.dirtyFlags |= 64;
        }
        g(142);
        S();
    }

    @Override
    public void h() {
        long dirtyFlags2;
        u4.j_2 field;
        ObservableBoolean field2;
        u4.j_2 field3;
        String vicsTimeValue;
        boolean debugVisible;
        String str;
        // Read and cleared under the lock, so changes during this pass are kept for the next one.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrafficJamForecastViewModel viewModel = this.mViewModel;
        // 241 = 128 + 64 + 32 + 16 + 1: the three field bits plus both rebind bits.
        if ((241 & dirtyFlags2) != 0) {
            // 193 = 128 + 64 + 1 for the VICS time. 208 adds 16 for the debug flag, and 224 adds
            // 32 for the debug date.
            if ((193 & dirtyFlags2) != 0) {
                if (viewModel != null) {
                    field = viewModel.getVicsTime();
                } else {
                    field = null;
                }
                Y(field, 0);
                if (field != null) {
                    vicsTimeValue = (String) field.m;
                } else {
                    vicsTimeValue = null;
                }
            } else {
                vicsTimeValue = null;
            }
            if ((208 & dirtyFlags2) != 0) {
                if (viewModel != null) {
                    field2 = viewModel.isDebug();
                } else {
                    field2 = null;
                }
                Y(field2, 4);
                if (field2 != null) {
                    debugVisible = field2.m;
                } else {
                    // With no view model or flag, the debug date text is hidden.
                    debugVisible = false;
                }
            } else {
                debugVisible = false;
            }
            if ((dirtyFlags2 & 224) != 0) {
                if (viewModel != null) {
                    field3 = viewModel.getDebugLocalFileConvertDate();
                } else {
                    field3 = null;
                }
                Y(field3, 5);
                if (field3 != null) {
                    str = (String) field3.m;
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            vicsTimeValue = null;
            str = null;
            debugVisible = false;
        }
        // 192 = 128 + 64: the includes get the view model only on a new view model or a full
        // rebind, never on a field change.
        if ((dirtyFlags2 & 192) != 0) {
            this.headerBinding.setViewModel(viewModel);
            this.listBinding.setViewModel(viewModel);
            this.chartSheet.setViewModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags2 & 224) != 0) {
            v4.d_2.a(this.debugDateText, str);
        }
        if ((dirtyFlags2 & 208) != 0) {
            ViewUtilsKt.setVisibleIf(this.debugDateText, debugVisible);
        }
        if ((dirtyFlags2 & 193) != 0) {
            v4.d_2.a(this.vicsTimeText, vicsTimeValue);
        }
        // Bit 128 is only set by N(), so the title is set on a full rebind.
        if ((dirtyFlags2 & 128) != 0) {
            this.footerBinding.setTitle(this.p.getResources().getString(R.string.traffic_jam_forecast_title));
        }
        // The four includes are run on every pass, whatever the flags.
        this.footerBinding.l();
        this.headerBinding.l();
        this.listBinding.l();
        this.chartSheet.l();
    }
}
