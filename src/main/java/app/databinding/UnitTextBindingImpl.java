/*
 * Binds a value text and a unit text from a UnitTextViewModel whose six observable fields give the
 * value string, the unit string resource, and a color and a size for each text. executeBindings()
 * reads each field whose mask matches, registers it in its own slot so later changes return
 * through onFieldChange() as one dirty bit, and then applies only those properties to the two
 * TextViews. A new view model or invalidateAll() marks every field, so each is reread and
 * reapplied.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;

import app.ui.bindings.TextViewUtilsKt;
import com.sysazo.local.trafficmap.presentation.widget.text.UnitTextViewModel;

public final class UnitTextBindingImpl extends UnitTextBinding {

    /**
     * Bits: 0x1 value size, 0x2 unit color, 0x4 value color, 0x8 unit size, 0x10 unit, 0x20 value,
     * 0x40 view model, 0x80 everything. The -1 start is replaced by 0x80 when the constructor
     * calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public UnitTextBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots with no includes and no id map: the root LinearLayout in slot 0 and the two
        // TextViews in slots 1 and 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private UnitTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone already hits every mask in executeBindings().
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // Case numbers must match the slot numbers given to updateRegistration() in executeBindings(). For example, slot 0 is
        // getValueFontSize and sets 0x1.
        switch (index) {
            case 0:
                return onChangeViewModelValueFontSize((ObservableInt) object, propertyId);
            case 1:
                return onChangeViewModelUnitFontColor((ObservableInt) object, propertyId);
            case 2:
                return onChangeViewModelValueFontColor((ObservableInt) object, propertyId);
            case 3:
                return onChangeViewModelUnitFontSize((ObservableInt) object, propertyId);
            case 4:
                return onChangeViewModelUnit((ObservableInt) object, propertyId);
            case 5:
                return onChangeViewModelValue((androidx.databinding.ObservableField) object, propertyId);
            default:
                return false;
        }
    }

    /**
     * Each of the six handlers ORs in only its own bit, and only for property id 0; other ids
     * return false and request no rebind.
     */
    private boolean onChangeViewModelValueFontSize(ObservableInt observableInt, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnitFontColor(ObservableInt observableInt, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValueFontColor(ObservableInt observableInt, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnitFontSize(ObservableInt observableInt, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnit(ObservableInt observableInt, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValue(androidx.databinding.ObservableField observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUnitTextViewModel(UnitTextViewModel unitTextViewModel) {
        this.unitTextViewModel = unitTextViewModel;
        synchronized (this) {
            // 0x40 is in every mask in executeBindings(), so a new view model rereads all six fields.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock lets a field change made during the
            // update set bits for the next pass.
            this.mDirtyFlags = 0L;
        }

        // Each local keeps its default, 0 or null, when its mask does not match.
        int unitFontColor = 0;
        int valueFontSize = 0;
        int unitResId = 0;
        int valueFontColor = 0;
        int textSize = 0;
        String value = null;

        UnitTextViewModel viewModel = unitTextViewModel;
        // 0xff is any bit; the checks inside pick which fields to reread.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is 0x80 | 0x40 | 0x1, so the value size is reread on a full refresh, a new view
            // model or a change to that field alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt field = viewModel != null ? viewModel.getValueFontSize() : null;
                // Registering slot 0 with the current field, or null, routes its later changes to
                // onFieldChange() case 0 and drops the listener on any earlier field.
                updateRegistration(0, field);
                if (field != null) {
                    valueFontSize = field.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt field = viewModel != null ? viewModel.getUnitFontColor() : null;
                updateRegistration(1, field);
                int resId = field != null ? field.get() : 0;
                // The field holds a color resource id, which ContextCompat resolves to a color int
                // through the root view's context.
                unitFontColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), resId);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt field = viewModel != null ? viewModel.getValueFontColor() : null;
                updateRegistration(2, field);
                int resId = field != null ? field.get() : 0;
                valueFontColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), resId);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt field = viewModel != null ? viewModel.getUnitFontSize() : null;
                updateRegistration(3, field);
                if (field != null) {
                    textSize = field.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt field = viewModel != null ? viewModel.getUnit() : null;
                updateRegistration(4, field);
                if (field != null) {
                    unitResId = field.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField field = viewModel != null ? viewModel.getValue() : null;
                updateRegistration(5, field);
                if (field != null) {
                    // The value field is untyped, so its content is cast to String.
                    value = (String) field.get();
                }
            }
        }
        // For example, when only the unit changes the flags are 0x10; 0x10 & 0xd0 = 0x10 resets
        // the unit text, while 0x10 & 0xc2 = 0 and 0x10 & 0xc8 = 0 leave its color and size alone.
        if ((dirtyFlags & 0xd0L) != 0) {
            // setText(int) takes the unit as a string resource id.
            this.titleView.setText(unitResId);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.titleView.setTextColor(unitFontColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewUtilsKt.setTextSizeRes(this.titleView, textSize);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The value view gets its string through the library's TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.valueView.setTextColor(valueFontColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewUtilsKt.setTextSizeRes(this.valueView, valueFontSize);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 142 routes to setUnitTextViewModel(); any other id returns false.
            case 142: setUnitTextViewModel((UnitTextViewModel) variable); return true;
            default: return false;
        }
    }
}
