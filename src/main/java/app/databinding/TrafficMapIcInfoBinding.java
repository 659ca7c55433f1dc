/*
 * Drives a bottom sheet of IC details from a TrafficMapIcInfoViewModel. The sheet has a thumb
 * header and a loading footer, both included as child bindings. Each observable the view model
 * exposes is registered in its own numbered slot; a change sets bit 1 << slot. Bit 13 marks a new
 * view model and bit 14 a full refresh. executeBindings() reads only the observables whose mask
 * matches, writes text, colors, visibility and bottom sheet state, and pushes values into the
 * footer. It then flushes the header and footer bindings. Three click listeners carry source ids 1
 * to 3 back into _internalCallbackOnClick, which calls the current view model.
 */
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
import binding.BottomSheetThumbBinding;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

public final class TrafficMapIcInfoBinding extends IcDetailBaseBinding implements OnClickListener.Listener {
    /**
     * Describes which binding slots hold included layouts, so mapBindings inflates their child
     * bindings instead of returning plain views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    // Layouts included into the two constraint layouts
    static {
        // Slot 10 receives bottom_sheet_thumb under layout index 1, and slot 11 receives
        // common_loading_layout under index 2. The 12 here must match the 12 in the constructor's
        // mapBindings call and the casts of bindings[0] to [11].
        String[] bottomSheetThumbIncludes = {"bottom_sheet_thumb"};
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, bottomSheetThumbIncludes, new int[]{10}, new int[]{R.layout.bottom_sheet_thumb});

        String[] loadingIncludes = {"common_loading_layout"};
        INCLUDES.setIncludes(2, loadingIncludes, new int[]{11}, new int[]{R.layout.common_loading_layout});
    }

    /**
     * All bits set, so everything counts as pending until invalidateAll() at the end of the constructor
     * replaces this with 16384.
     */
    public long dirtyFlags = -1L;

    /**
     * Each listener carries a source id and forwards its click to _internalCallbackOnClick on this
     * binding.
     */
    public final OnClickListener finishListener;
    public final OnClickListener icInListener;
    public final OnClickListener icOutListener;
    /**
     * This view belongs to this class alone; the base class does not hold it.
     */
    public final ImageView finishButton;

    public TrafficMapIcInfoBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No view id map is passed, so slots are filled only from binding tags and the INCLUDES
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, null));
    }

    private TrafficMapIcInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                (CommonLoadingLayoutBinding) bindings[11]);

        // The included header binding is linked to this binding as its container before the views
        // are tagged.
        androidx.databinding.ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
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

        androidx.databinding.ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }

        // Registers this binding on the root view, so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Source ids 1, 2 and 3 match the cases in _internalCallbackOnClick: 1 is the finish
        // button, 2 IC in, 3 IC out.
        this.icInListener = new OnClickListener(this, 2);
        this.finishListener = new OnClickListener(this, 1);
        this.icOutListener = new OnClickListener(this, 3);

        // This runs after the listeners exist, because the first full pass attaches them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0 != this.dirtyFlags) return true;
        }

        // The sheet counts as pending while either included binding still has unapplied changes,
        // even if this binding's own flags are zero.
        if (this.headerBinding.hasPendingBindings()) return true;
        return this.footerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 14 is set. Every mask in executeBindings() contains 0x4000, so the next pass rereads
            // every field and also runs the one-time listener setup.
            this.dirtyFlags = 16384;
        }

        // The child bindings are invalidated too, so a full refresh redraws the thumb and the
        // loading footer as well.
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int status) {
        // localFieldId is the slot given to updateRegistration, and each slot n sets bit 1 << n.
        // For example, slot 5 sets 32. Only field id 0, the library's id for the whole object,
        // marks a bit; any other id returns false.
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
                androidx.databinding.ObservableField roadName = (androidx.databinding.ObservableField) object;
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
                androidx.databinding.ObservableField title = (androidx.databinding.ObservableField) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                androidx.databinding.ObservableField regulationText = (androidx.databinding.ObservableField) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                CommonLoadingLayoutBinding searchStatus = (CommonLoadingLayoutBinding) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                androidx.databinding.ObservableField searchState = (androidx.databinding.ObservableField) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                androidx.databinding.ObservableField errorType = (androidx.databinding.ObservableField) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                androidx.databinding.ObservableField bottomSheetState = (androidx.databinding.ObservableField) object;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            case 10:
                androidx.databinding.ObservableField ruby = (androidx.databinding.ObservableField) object;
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
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is forwarded so the included bindings observe lifecycle-aware sources under
        // the same lifecycle as this one.
        super.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
        this.footerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(TrafficMapIcInfoViewModel viewModel) {
        // Bit 13 is set here. Every view model mask below includes 0x2000, so a new model makes
        // the next pass reread and re-register every observable.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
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
    public final void executeBindings() {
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

        // 0x77bf covers bits 0 to 5, 7 to 10 and 12 to 14. If only bit 6 or bit 11 is dirty, the
        // view model is not read and every later mask misses, so no view is touched.
        if ((0x77bfL & dirty) != 0) {

            // Example: right after invalidateAll(), dirty is 0x4000, and 0x4000 & 0x6001 is
            // nonzero, so hasIcIn is read and registered.
            if ((0x6001L & dirty) != 0) {

                ObservableBoolean hasIcIn = viewModel != null ? viewModel.getHasIcIn() : null;
                // Registering slot 0 with the current observable routes its later changes to case
                // 0 of onFieldChange.
                updateRegistration(0, hasIcIn);

                in = hasIcIn != null ? hasIcIn.get() : false;

                if ((dirty & 0x6001L) != 0) {
                    if (in) {
                        // These extra bits record which color branch was chosen; no mask in this
                        // method tests 0x20000 or 0x40000.
                        dirty |= 0x40000L;
                    } else {
                        dirty |= 0x20000L;
                    }
                }

                if (in) {
                    // The color is resolved from the view's resources: the main color when the
                    // action is available, the disabled color when it is not.
                    statusViewTextColor = getColorFromResource(this.statusView, R.color.app_main_color);
                } else {
                    statusViewTextColor = getColorFromResource(this.statusView, R.color.btn_disable_color);
                }
            } else {
                statusViewTextColor = 0;
                in = false;
            }

            if ((dirty & 0x6002L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getRoadName() : null;
                updateRegistration(1, field);

                roadName = field != null ? (String) field.get() : null;
            } else {
                roadName = null;
            }

            if ((dirty & 0x6004L) != 0) {

                ObservableBoolean hasIcOut = viewModel != null ? viewModel.getHasIcOut() : null;
                updateRegistration(2, hasIcOut);

                out = hasIcOut != null ? hasIcOut.get() : false;

                if ((dirty & 0x6004L) != 0) {
                    if (out) {
                        dirty |= 0x10000L;
                    } else {
                        dirty |= 0x8000L;
                    }
                }

                if (out) {
                    priceViewTextColor = getColorFromResource(this.priceView, R.color.app_main_color);
                } else {
                    priceViewTextColor = getColorFromResource(this.priceView, R.color.btn_disable_color);
                }

            } else {
                priceViewTextColor = 0;
                out = false;
            }

            if ((dirty & 0x6008L) != 0) {

                ObservableBoolean enableIcSetting = viewModel != null ? viewModel.getEnableIcSetting() : null;
                updateRegistration(3, enableIcSetting);

                setting = enableIcSetting != null ? enableIcSetting.get() : false;
            } else {
                setting = false;
            }

            if ((dirty & 0x6010L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(4, field);

                title = field != null ? (String) field.get() : null;
            } else {
                title = null;
            }

            if ((dirty & 0x6020L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getRegulationsText() : null;
                updateRegistration(5, field);

                regulationText = field != null ? (String) field.get() : null;
                // warning is false only for an empty string. For example, "" gives !true, which is
                // false, and the view is hidden. null gives !false, which is true, so the view
                // stays visible with no text.
                warning = !(regulationText != null ? regulationText.isEmpty() : false);
            } else {
                warning = false;
                regulationText = null;
            }

            if ((dirty & 0x6000L) != 0) {
                // The callback is a plain value, not an observable, so it has no slot and is
                // reread only when the view model changes or on a full refresh.
                bottomSheetCallback = viewModel != null ? viewModel.getBottomSheetCallBack() : null;
            } else {
                bottomSheetCallback = null;
            }

            if ((dirty & 0x6080L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getSearchState() : null;
                updateRegistration(7, field);

                searchStatusValue = field != null ? (SearchStatus) field.get() : null;
            } else {
                searchStatusValue = null;
            }

            if ((dirty & 0x6100L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getErrorType() : null;
                updateRegistration(8, field);

                errorTypeValue = field != null ? (SearchErrorType) field.get() : null;
            } else {
                errorTypeValue = null;
            }

            if ((dirty & 0x6200L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getBottomSheetState() : null;
                updateRegistration(9, field);

                Integer num = field != null ? (Integer) field.get() : null;
                // safeUnbox turns a null Integer into 0, so a missing state still yields a valid
                // int.
                sheetState = safeUnbox(num);
            } else {
                sheetState = 0;
            }

            if ((dirty & 0x6400L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getRuby() : null;
                updateRegistration(10, field);

                rubyBinding = field != null ? (String) field.get() : null;
            } else {
                rubyBinding = null;
            }

            // Bit 12 comes from slot 12, the regulation count, so this mask is the only one that
            // does not start with 0x6.
            if ((dirty & 0x7000L) != 0) {
                ObservableInt observableInt = viewModel != null ? viewModel.getRegulationCount() : null;
                updateRegistration(12, observableInt);

                regulationCount = observableInt != null ? observableInt.get() : 0;
            } else {
                regulationCount = 0;
            }
        } else {
            // These defaults are assigned only to satisfy Java's definite assignment rule. No view
            // write after this point uses them, because every write mask lies inside 0x77bf.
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, rubyBinding);
        }
        if ((dirty & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, title);
        }
        // Set only when all bindings were invalidated
        if ((dirty & 0x4000L) != 0) {

            // The listeners are attached only on a full refresh. They look up the view model when
            // clicked, so a later setViewModel does not need to attach them again.
            this.finishButton.setOnClickListener(this.finishListener);
            this.priceView.setOnClickListener(this.icOutListener);
            this.statusView.setOnClickListener(this.icInListener);
            this.footerBinding.setStateFlag(Boolean.TRUE);
        }
        if ((dirty & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, regulationText);
            // The text and its visibility use the same regulationText value.
            ViewUtilsKt.setVisibleIf(this.distanceView, warning);
        }
        if ((dirty & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, roadName);
        }
        if ((dirty & 0x6004L) != 0) {
            this.priceView.setEnabled(out);
            this.priceView.setTextColor(priceViewTextColor);
        }
        if ((dirty & 0x6008L) != 0) {

            // Both IC buttons are shown or hidden together by the one enableIcSetting flag.
            ViewUtilsKt.setVisibleIf(this.priceView, setting);
            ViewUtilsKt.setVisibleIf(this.statusView, setting);
        }
        if ((dirty & 0x6001L) != 0) {
            this.statusView.setEnabled(in);
            this.statusView.setTextColor(statusViewTextColor);
        }
        if ((dirty & 0x6200L) != 0) {

            // Sheet state is written before the callback and the count, in the same order as in
            // the code, so upperLayout is in its new state first.
            BottomSheetExtensions.setBottomSheetState(this.upperLayout, sheetState);
        }
        if ((dirty & 0x6000L) != 0) {
            BottomSheetExtensions.addBottomSheetCallback2(this.upperLayout, bottomSheetCallback);
        }
        if ((dirty & 0x7000L) != 0) {

            TrafficMapFragmentKt.setRegulationInfoCount(this.upperLayout, regulationCount);
        }
        if ((dirty & 0x6080L) != 0) {
            // Only the footer's variables are set here; its views update when executeBindingsOn
            // below runs it.
            this.footerBinding.setSearchStatus(searchStatusValue);
        }
        if ((dirty & 0x6100L) != 0) {
            this.footerBinding.setErrorType(errorTypeValue);
        }
        // The children run after this binding has set their variables, so values pushed in this
        // pass reach their views in the same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 142 is known, the same id setViewModel notifies.
            case 142: setViewModel((TrafficMapIcInfoViewModel) variable); return true;
            default: return false;
        }
    }
}
