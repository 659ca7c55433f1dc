/*
 * Binds one string to a text view and hides the view when the string is empty. setText stores the
 * string, sets bit 1 and requests a rebind, and invalidateAll sets full-rebind bit 2.
 * executeBindings applies text and visibility when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bindings.ViewUtilsKt;

public final class RoadNumberingItemBindingImpl extends SingleTextBindingBase {

    public long mDirtyFlags = -1L;

    public RoadNumberingItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root layout at 0 and the text view at 1.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RoadNumberingItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a setText during this pass schedules
            // another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String currentText = mText;
        long textDirty = dirtyFlags & 3L;
        boolean visible = false;
        if (textDirty != 0L) {
            // Hidden only for an empty string; a null text stays visible.
            if (currentText != null) {
                visible = currentText.isEmpty();
            }

            // Flipping turns isEmpty into visibility: an empty string gives true, flipped to
            // false, while a non-empty one gives false, flipped to true.
            visible ^= true;
        }

        if (textDirty != 0L) {
            // Text and visibility are set together, so an emptied string both clears and hides the
            // view.
            TextViewBindingAdapter.setText(textView, currentText);
            ViewUtilsKt.setVisibleIf(textView, visible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 85 is the text; any other id is rejected with false.
            case 85: setText((String) variable); return true;
            default: return false;
        }
    }
}
