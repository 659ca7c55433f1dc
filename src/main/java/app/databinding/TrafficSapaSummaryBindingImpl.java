/*
 * Binds a summary panel to SapaInfoViewModel. Text views show the regulations text, the sapa name
 * and the ruby text. hoursView and phoneView trigger the IcOut and IcIn actions and are enabled
 * and colored by hasIcOut and hasIcIn, and the icon triggers the finish action. Seven observables
 * each own one dirty bit; the view model owns 128 and a full refresh owns 256. executeBindings
 * snapshots and clears the bits, rereads the matching observables, re-registers them under their
 * local ids and rewrites only the affected views. Clicks come back through
 * _internalCallbackOnClick by source id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;

public final class TrafficSapaSummaryBindingImpl extends TrafficSapaSummaryBinding implements OnClickListener.Listener {
    /**
     * Bits: 1 rubyText, 2 hasIcIn, 4 hasIcOut, 8 enableIcSetting, 16 sapaName, 32 regulationsText,
     * 64 hasIc, 128 a new view model, 256 a full refresh. executeBindings also ORs higher bits
     * into its local copy while it computes.
     */
    public long dirtyFlags;

    /**
     * Built once in the constructor, with source id 3. It is attached to the icon only during a
     * full refresh.
     */
    public final OnClickListener finishClickListener;

    public final ImageView icon;

    public final OnClickListener icInClickListener;

    public final OnClickListener icOutClickListener;

    public TrafficSapaSummaryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven views are mapped: raw[0] is the root layout, raw[6] the icon, and raw[1] to raw[5]
        // text views handed to the parent.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Receives the views mapped once from the layout.
    private TrafficSapaSummaryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] raw) {
        super(bindingComponent, root, (TextView) raw[3], (TextView) raw[2], (TextView) raw[1], (TextView) raw[5], (TextView) raw[4], (ConstraintLayout) raw[0]);
        this.dirtyFlags = -1;
        this.icon = (ImageView) raw[6];
        this.icon.setTag(null);
        this.nameView.setTag(null);
        this.distanceView.setTag(null);
        this.addressView.setTag(null);
        this.hoursView.setTag(null);
        this.phoneView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener calls back into this binding with its id, which _internalCallbackOnClick
        // switches on. They exist before invalidateAll(), so the first pass can attach them.
        this.finishClickListener = new OnClickListener(this, 3);
        this.icOutClickListener = new OnClickListener(this, 2);
        this.icInClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 256 is part of every mask executeBindings() tests. On its own it also gates attaching the click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 rubyText, 1 hasIcIn, 2 hasIcOut,
        // 3 enableIcSetting, 4 sapaName, 5 regulationsText, 6 hasIc. Each handler ORs in 1 shifted
        // left by that id.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRubyText((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelHasIcIn((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelHasIcOut((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelEnableIcSetting((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelSapaName((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelRegulationsText((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelHasIc((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRubyText(androidx.databinding.ObservableField field, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports, sets the bit; other ids
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelHasIcIn(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelHasIcOut(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelEnableIcSetting(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelSapaName(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelRegulationsText(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelHasIc(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public final void setViewModel(SapaInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 sits in every per-observable mask, so a new view model rereads every
            // observable. enableIcSetting is the exception: it is reread only when hasIc turns out
            // true.
            this.dirtyFlags |= 128;
        }
        // 142 is the id that setVariable maps to this setter.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SapaInfoViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.viewModel;
                // A click while no view model is set does nothing.
                if (vm != null) {
                    vm.onClickIcIn();
                    return;
                }
                return;
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    vm.onClickIcOut();
                    return;
                }
                return;
            case 3:
                vm = this.viewModel;
                if (vm != null) {
                    vm.onClickFinishButton();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewModelSapaNameGet;
        boolean viewModelEnableIcSettingGet;
        boolean hasIc;
        boolean regulationsTextVisible;
        String regulationsText;
        int colorConvert3;
        boolean viewModelHasIcOutGet2;
        boolean viewModelHasIcInGet;
        int colorConvert4;
        String rubyText;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during view writes sets fresh bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SapaInfoViewModel sapaInfoViewModel = this.viewModel;
        // 511 covers all nine bits. The masks below are each observable's bit plus 128 and 256,
        // for example 385 = 1 + 128 + 256 for rubyText.
        if ((511 & dirtyFlags) != 0) {
            if ((385 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField rubyText2 = sapaInfoViewModel != null ? sapaInfoViewModel.getRubyText() : null;
                updateRegistration(0, rubyText2);
                if (rubyText2 != null) {
                    rubyText = (String) rubyText2.get();
                } else {
                    rubyText = null;
                }
            } else {
                rubyText = null;
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableBoolean hasIcIn = sapaInfoViewModel != null ? sapaInfoViewModel.getHasIcIn() : null;
                updateRegistration(1, hasIcIn);
                if (hasIcIn != null) {
                    viewModelHasIcInGet = hasIcIn.get();
                } else {
                    viewModelHasIcInGet = false;
                }
                // 16384 or 8192 here, 4096 or 2048 for hasIcOut and 1024 or 512 for hasIc go only
                // into the local copy. Of these, only 1024 is tested later.
                if ((386 & dirtyFlags) != 0) {
                    if (viewModelHasIcInGet) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                // Example: hasIcIn true gives phoneView app_main_color and enables it. False, or a
                // null observable, gives btn_disable_color and disables it.
                colorConvert4 = viewModelHasIcInGet ? androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneView, R.color.app_main_color) : androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneView, R.color.btn_disable_color);
            } else {
                viewModelHasIcInGet = false;
                colorConvert4 = 0;
            }
            if ((388 & dirtyFlags) != 0) {
                ObservableBoolean hasIcOut = sapaInfoViewModel != null ? sapaInfoViewModel.getHasIcOut() : null;
                updateRegistration(2, hasIcOut);
                if (hasIcOut != null) {
                    viewModelHasIcOutGet2 = hasIcOut.get();
                } else {
                    viewModelHasIcOutGet2 = false;
                }
                if ((388 & dirtyFlags) != 0) {
                    if (viewModelHasIcOutGet2) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                colorConvert3 = viewModelHasIcOutGet2 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.hoursView, R.color.app_main_color) : androidx.databinding.ViewDataBinding.getColorFromResource(this.hoursView, R.color.btn_disable_color);
            } else {
                viewModelHasIcOutGet2 = false;
                colorConvert3 = 0;
            }
            if ((400 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField sapaName = sapaInfoViewModel != null ? sapaInfoViewModel.getSapaName() : null;
                updateRegistration(4, sapaName);
                if (sapaName != null) {
                    viewModelSapaNameGet = (String) sapaName.get();
                } else {
                    viewModelSapaNameGet = null;
                }
            } else {
                viewModelSapaNameGet = null;
            }
            if ((416 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField regulationsText2 = sapaInfoViewModel != null ? sapaInfoViewModel.getRegulationsText() : null;
                updateRegistration(5, regulationsText2);
                if (regulationsText2 != null) {
                    regulationsText = (String) regulationsText2.get();
                } else {
                    regulationsText = null;
                }
                // An empty string passes false to the visibility call below, while a null text
                // passes true, because null is not counted as empty here.
                regulationsTextVisible = !(regulationsText != null ? regulationsText.isEmpty() : false);
            } else {
                regulationsText = null;
                regulationsTextVisible = false;
            }
            // 456 is 8 + 64 + 128 + 256, so a change in enableIcSetting also rereads hasIc, which
            // gates whether enableIcSetting is read at all.
            if ((456 & dirtyFlags) != 0) {
                ObservableBoolean hasIc3 = sapaInfoViewModel != null ? sapaInfoViewModel.getHasIc() : null;
                updateRegistration(6, hasIc3);
                if (hasIc3 != null) {
                    hasIc = hasIc3.get();
                } else {
                    hasIc = false;
                }
                if ((456 & dirtyFlags) != 0) {
                    if (hasIc) {
                        // 1024 records that hasIc is true in this pass and is what lets
                        // enableIcSetting be read below.
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                hasIc = false;
            }
        } else {
            rubyText = null;
            viewModelSapaNameGet = null;
            regulationsText = null;
            colorConvert3 = 0;
            colorConvert4 = 0;
            viewModelHasIcOutGet2 = false;
            viewModelHasIcInGet = false;
            hasIc = false;
            regulationsTextVisible = false;
        }
        if ((1024 & dirtyFlags) != 0) {
            ObservableBoolean enableIcSetting = sapaInfoViewModel != null ? sapaInfoViewModel.getEnableIcSetting() : null;
            // enableIcSetting is registered under id 3 only on passes where hasIc is true.
            updateRegistration(3, enableIcSetting);
            if (enableIcSetting != null) {
                viewModelEnableIcSettingGet = enableIcSetting.get();
            } else {
                viewModelEnableIcSettingGet = false;
            }
        } else {
            viewModelEnableIcSettingGet = false;
        }
        // The IC buttons are shown only when there is an IC and its setting is enabled.
        if ((456 & dirtyFlags) == 0 || !hasIc) {
            viewModelEnableIcSettingGet = false;
        }
        // Only a full refresh attaches the three click listeners.
        if ((256 & dirtyFlags) != 0) {
            this.icon.setOnClickListener(this.finishClickListener);
            this.hoursView.setOnClickListener(this.icOutClickListener);
            this.phoneView.setOnClickListener(this.icInClickListener);
        }
        if ((416 & dirtyFlags) != 0) {
            // nameView shows the regulations text and gets the visibility computed from it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, regulationsText);
            ViewUtilsKt.setVisibleIf(this.nameView, regulationsTextVisible);
        }
        if ((400 & dirtyFlags) != 0) {
            // distanceView gets the sapa name, and addressView below gets the ruby text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, viewModelSapaNameGet);
        }
        if ((385 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, rubyText);
        }
        if ((388 & dirtyFlags) != 0) {
            // hoursView is enabled and colored by hasIcOut; its visibility is set separately under
            // mask 456, together with phoneView's.
            this.hoursView.setEnabled(viewModelHasIcOutGet2);
            this.hoursView.setTextColor(colorConvert3);
        }
        if ((456 & dirtyFlags) != 0) {
            ViewUtilsKt.setVisibleIf(this.hoursView, viewModelEnableIcSettingGet);
            ViewUtilsKt.setVisibleIf(this.phoneView, viewModelEnableIcSettingGet);
        }
        if ((386 & dirtyFlags) != 0) {
            this.phoneView.setEnabled(viewModelHasIcInGet);
            this.phoneView.setTextColor(colorConvert4);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 142 is accepted. A value of another type fails the cast, and null is stored
            // as the view model.
            case 142: setViewModel((SapaInfoViewModel) variable); return true;
            default: return false;
        }
    }
}
