/*
 * Binds a single integer value to a text view inside a constraint layout. setValue stores the
 * number, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * pushes the value to the text view whenever either bit is present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IntTextBinding extends IntValueBinding {

    public final TextView countText;

    public long mDirtyFlags = -1L;

    public IntTextBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots are mapped, the root layout at 0 and the count text at 1, with no includes and
        // no id-only views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IntTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // There are no observable fields, so onFieldChange always reports no change.
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        countText = (TextView) bindings[1];
        countText.setTag(null);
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
            // Bit 2 is the full-rebind bit; mask 3 in executeBindings covers both it and the value
            // bit.
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setValue(int newValue) {
        value = newValue;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits under the lock lets a setValue that arrives during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int currentValue = value;
        if ((dirtyFlags & 3L) != 0L) {
            countText.setText(currentValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 125 is the value, and a null Integer is unboxed to 0.
            case 125: setValue(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
