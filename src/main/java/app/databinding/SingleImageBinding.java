/*
 * Binds one ImageView to an int value and passes it to setImageResourceIfPresent() whenever the
 * value changes or a full rebind is pending. Bit 0x1 marks a new value and 0x2 a full rebind, and
 * executeBindings() takes and clears them under the lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.bindings.ImageViewExtensions;

public final class SingleImageBinding extends IntValueBinding {
    public final ImageView mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public SingleImageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleImageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (ImageView) bindings[0];
        // Clears the layout marker tag on the root image.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with only the full-rebind bit, so the next executeBindings() applies the
            // image even if setValue was never called.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setValue(final int value) {
        this.value = value;
        synchronized(this) {
            // 0x1 lies in mask 0x3, so the image is reapplied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 39 is the same id that setVariable() maps back to setValue().
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a setValue() during the pass sets new bits and
            // another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int value = this.value;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setValue(5) sets 0x1, 0x1 & 0x3 is 1, and 5 is passed here. The full-rebind
            // bit 2 also matches, passing whatever value currently holds.
            ImageViewExtensions.setImageResourceIfPresent(this.mboundView0, value);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // safeUnbox maps a null Integer to 0. A non-Integer value throws ClassCastException.
            case 39: setValue(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
