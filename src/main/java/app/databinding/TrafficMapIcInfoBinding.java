package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentKt;

import app.ui.bindings.BottomSheetExtensions;
import app.ui.bindings.ViewUtilsKt;
import bottomsheet.BottomSheetThumbBinding;
import clicklistener.ClickListener;

/**
 * Binds TrafficMapIcInfoViewModel to the IC info sheet. Each observed field id n (0 to 12) owns
 * bit 1<<n of dirtyFlags. Bit 13 (8192) marks a new view model. Bit 14 (16384) marks a full
 * refresh.
 */
public final class TrafficMapIcInfoBinding extends IcDetailBaseBinding implements ClickListener.ClickHandler {
    public static final u4.m_2.e_2 INCLUDES;

    // Layouts included into the two constraint layouts
    static {
        // Slot 10 receives bottom_sheet_thumb under layout index 1, and slot 11 receives
        // common_loading_layout under index 2. The 12 here must match the 12 in the constructor's
        // P call and the casts of bindings[0] to [11].
        String[] bottomSheetThumbIncludes = {"bottom_sheet_thumb"};
        INCLUDES = new u4.m_2.e_2(12);
        INCLUDES.a(1, new int[]{10}, new int[]{R.layout.bottom_sheet_thumb}, bottomSheetThumbIncludes);

        String[] loadingIncludes = {"common_loading_layout"};
        INCLUDES.a(2, new int[]{11}, new int[]{R.layout.common_loading_layout}, loadingIncludes);
    }

    /**
     * All bits set, so everything counts as pending until N() at the end of the constructor
     * replaces this with 16384.
     */
    public long dirtyFlags = -1L;

    public final ClickListener finishListener;
    public final ClickListener icInListener;
    public final ClickListener icOutListener;
    public final ImageView finishButton;

    public TrafficMapIcInfoBinding(View root, u4.f_2 bindingComponent) {
        this(bindingComponent, root, P(bindingComponent, root, 12, INCLUDES, null));
    }

    private TrafficMapIcInfoBinding(u4.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (BottomSheetThumbBinding) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (SearchStatusBinding2) bindings[11]);

        u4.m_2 header = this.headerBinding;
        if (header != null) {
            header.v = this;
        }

        this.nameView.setTag(null);
        this.addressView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.finishButton = (ImageView) bindings[3];
        this.finishButton.setTag(null);
        this.distanceView.setTag(null);
        this.timeView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        this.upperLayout.setTag(null);
        this.lowerLayout.setTag(null);

        u4.m_2 footer = this.footerBinding;
        if (footer != null) {
            footer.v = this;
        }

        root.setTag(w4.a_2.dataBinding, this);

        // The source ids 1 to 3 must match the cases in onClick.
        this.icInListener = new ClickListener(this, 2);
        this.finishListener = new ClickListener(this, 1);
        this.icOutListener = new ClickListener(this, 3);

        // Runs last so every view and listener is assigned before the first refresh is scheduled.
        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (0 != this.dirtyFlags) return true;
        }

        if (this.headerBinding.C()) return true;
        return this.footerBinding.C();
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Only bit 14 is set. Every mask in h() contains 0x4000, so the next pass rereads
            // every field and also runs the one-time listener setup.
            this.dirtyFlags = 16384;
        }

        this.headerBinding.N();
        this.footerBinding.N();
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int status, Object object) {
        switch (localFieldId) {
            case 0:
                ObservableBoolean hasIcIn = (ObservableBoolean) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;

            case 1:
                u4.j_2 roadName = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;

            case 2:
                ObservableBoolean hasIcOut = (ObservableBoolean) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;

            case 3:
                ObservableBoolean icSettingEnabled = (ObservableBoolean) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                u4.j_2 title = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                u4.j_2 regulationText = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                SearchStatusBinding2 searchStatus = (SearchStatusBinding2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                u4.j_2 searchState = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                u4.j_2 errorType = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                u4.j_2 bottomSheetState = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            case 10:
                u4.j_2 ruby = (u4.j_2) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            case 11:
                BottomSheetThumbBinding thumb = (BottomSheetThumbBinding) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                }
                return false;
            case 12:
                ObservableInt regulationCount = (ObservableInt) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    @Override
    public final void W(LifecycleOwner owner) {
        super.W(owner);
        this.headerBinding.W(owner);
        this.footerBinding.W(owner);
    }

    @Override
    public final void setViewModel(TrafficMapIcInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        g(142);
        S();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 3:
                TrafficMapIcInfoViewModel out = this.viewModel;
                if (out != null) out.onClickIcOut();
                break;

            case 2:
                TrafficMapIcInfoViewModel in = this.viewModel;
                if (in != null) in.onClickIcIn();
                break;
            case 1:
                TrafficMapIcInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) viewModel.onClickFinishButton();
                break;
        }
    }

    @Override
    public final void h() {
        boolean in;
        boolean out;
        int statusViewTextColor;
        int priceViewTextColor;
        boolean setting;
        long dirty;
        int regulationCount;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
        boolean warning;
        TrafficMapIcInfoViewModel viewModel = this.viewModel;
        String roadName;
        String title;
        String rubyBinding;
        String regulationText;
        SearchStatus searchStatusValue;
        SearchErrorType errorTypeValue;
        int sheetState;

        // 0x77bf covers bits 0 to 5, 7 to 10 and 12 to 14. It leaves out bit 6 (searchStatus) and
        // bit 11 (thumb), so a change in those two alone reads no view model value.
        if ((0x77bfL & dirty) != 0) {

            if ((0x6001L & dirty) != 0) {

                // With no view model this falls back to false, which disables statusView.
                ObservableBoolean hasIcIn = viewModel != null ? viewModel.getHasIcIn() : null;
                Y(hasIcIn, 0);

                in = hasIcIn != null ? hasIcIn.m : false;

                if ((dirty & 0x6001L) != 0) {
                    if (in) {
                        dirty |= 0x40000L;
                    } else {
                        dirty |= 0x20000L;
                    }
                }

                if (in) {
                    // Enabled buttons use the main color; disabled ones use the disabled color.
                    statusViewTextColor = y(this.statusView, R.color.app_main_color);
                } else {
                    statusViewTextColor = y(this.statusView, R.color.btn_disable_color);
                }
            } else {
                statusViewTextColor = 0;
                in = false;
            }

            if ((dirty & 0x6002L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getRoadName() : null;
                Y(field, 1);

                String str = field != null ? (String) field.m : null;
                roadName = str;
            } else {
                roadName = null;
            }

            if ((dirty & 0x6004L) != 0) {

                ObservableBoolean hasIcOut = viewModel != null ? viewModel.getHasIcOut() : null;
                Y(hasIcOut, 2);

                out = hasIcOut != null ? hasIcOut.m : false;

                if ((dirty & 0x6004L) != 0) {
                    if (out) {
                        dirty |= 0x10000L;
                    } else {
                        dirty |= 0x8000L;
                    }
                }

                if (out) {
                    priceViewTextColor = y(this.priceView, R.color.app_main_color);
                } else {
                    priceViewTextColor = y(this.priceView, R.color.btn_disable_color);
                }

            } else {
                priceViewTextColor = 0;
                out = false;
            }

            if ((dirty & 0x6008L) != 0) {

                ObservableBoolean enableIcSetting = viewModel != null ? viewModel.getEnableIcSetting() : null;
                Y(enableIcSetting, 3);

                setting = enableIcSetting != null ? enableIcSetting.m : false;
            } else {
                setting = false;
            }

            if ((dirty & 0x6010L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getTitle() : null;
                Y(field, 4);

                String str = field != null ? (String) field.m : null;
                title = str;
            } else {
                title = null;
            }

            if ((dirty & 0x6020L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getRegulationsText() : null;
                Y(field, 5);

                String str = field != null ? (String) field.m : null;
                regulationText = str;
                // Only an empty string hides distanceView. A null text leaves warning true.
                warning = !(str != null ? str.isEmpty() : false);
            } else {
                warning = false;
                regulationText = null;
            }

            // The callback is not an observed field, so it is reread only for a new view model or
            // a full refresh.
            if ((dirty & 0x6000L) != 0) {
                bottomSheetCallback = viewModel != null ? viewModel.getBottomSheetCallBack() : null;
            } else {
                bottomSheetCallback = null;
            }

            if ((dirty & 0x6080L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getSearchState() : null;
                Y(field, 7);

                SearchStatus status = field != null ? (SearchStatus) field.m : null;
                searchStatusValue = status;
            } else {
                searchStatusValue = null;
            }

            if ((dirty & 0x6100L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getErrorType() : null;
                Y(field, 8);

                SearchErrorType type = field != null ? (SearchErrorType) field.m : null;
                errorTypeValue = type;
            } else {
                errorTypeValue = null;
            }

            if ((dirty & 0x6200L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getBottomSheetState() : null;
                Y(field, 9);

                Integer num = field != null ? (Integer) field.m : null;
                sheetState = U(num);
            } else {
                sheetState = 0;
            }

            if ((dirty & 0x6400L) != 0) {
                u4.j_2 field = viewModel != null ? viewModel.getRuby() : null;
                Y(field, 10);

                String str = field != null ? (String) field.m : null;
                rubyBinding = str;
            } else {
                rubyBinding = null;
            }

            // 0x7000 is bit 12 plus the view model and full refresh bits.
            if ((dirty & 0x7000L) != 0) {
                ObservableInt observableInt = viewModel != null ? viewModel.getRegulationCount() : null;
                Y(observableInt, 12);

                regulationCount = observableInt != null ? observableInt.m : 0;
            } else {
                regulationCount = 0;
            }
        } else {
            // Every mask below is a subset of 0x77bf, so these defaults are never written to a
            // view.
            sheetState = 0;
            regulationCount = 0;
            rubyBinding = null;
            statusViewTextColor = 0;
            warning = false;
            priceViewTextColor = 0;
            setting = false;
            in = false;
            roadName = null;
            title = null;
            out = false;
            regulationText = null;
            bottomSheetCallback = null;
            searchStatusValue = null;
            errorTypeValue = null;
        }

        if ((dirty & 0x6400L) != 0) {
            v4.d_2.a(this.nameView, rubyBinding);
        }
        if ((dirty & 0x6010L) != 0) {
            v4.d_2.a(this.addressView, title);
        }
        // Set only when all bindings were invalidated
        if ((dirty & 0x4000L) != 0) {

            this.finishButton.setOnClickListener(this.finishListener);
            this.priceView.setOnClickListener(this.icOutListener);
            this.statusView.setOnClickListener(this.icInListener);
            // Set together with the listeners, only on a full refresh.
            this.footerBinding.setStateFlag(Boolean.TRUE);
        }
        if ((dirty & 0x6020L) != 0) {
            v4.d_2.a(this.distanceView, regulationText);
            // Visibility follows the same text that was just written.
            ViewUtilsKt.setVisibleIf(this.distanceView, warning);
        }
        if ((dirty & 0x6002L) != 0) {
            v4.d_2.a(this.timeView, roadName);
        }
        if ((dirty & 0x6004L) != 0) {
            this.priceView.setEnabled(out);
            this.priceView.setTextColor(priceViewTextColor);
        }
        if ((dirty & 0x6008L) != 0) {

            // Both IC buttons share one visibility flag.
            ViewUtilsKt.setVisibleIf(this.priceView, setting);
            ViewUtilsKt.setVisibleIf(this.statusView, setting);
        }
        if ((dirty & 0x6001L) != 0) {
            this.statusView.setEnabled(in);
            this.statusView.setTextColor(statusViewTextColor);
        }
        if ((dirty & 0x6200L) != 0) {

            BottomSheetExtensions.setBottomSheetState(this.upperLayout, sheetState);
        }
        if ((dirty & 0x6000L) != 0) {
            BottomSheetExtensions.addBottomSheetCallback2(this.upperLayout, bottomSheetCallback);
        }
        if ((dirty & 0x7000L) != 0) {

            TrafficMapFragmentKt.setRegulationInfoCount(this.upperLayout, regulationCount);
        }
        if ((dirty & 0x6080L) != 0) {
            this.footerBinding.setSearchStatus(searchStatusValue);
        }
        if ((dirty & 0x6100L) != 0) {
            this.footerBinding.setErrorType(errorTypeValue);
        }
        // Called on every pass, even when none of this binding's own flags was set.
        this.headerBinding.l();
        this.footerBinding.l();
    }
}
