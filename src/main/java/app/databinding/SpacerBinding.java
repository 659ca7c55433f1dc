/*
 * Binding for a layout that holds only a Space. It has no variables and observes nothing, so
 * setVariable() always returns false and each pass only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

public final class SpacerBinding extends CommonBindingBase {

    public long mDirtyFlags = -1L;

    public SpacerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Maps one slot, the Space, which the constructor casts and untags.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SpacerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((Space) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 0x1 set, so hasPendingBindings() reports true until the first
        // executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit. executeBindings() has nothing to push and only clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no views to write. Clearing the flags is what makes hasPendingBindings()
            // return false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
