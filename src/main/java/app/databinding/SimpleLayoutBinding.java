package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A binding for a root-only layout with nothing to bind, so it only ever tracks the full-rebind
 * bit.
 */
public final class SimpleLayoutBinding extends EmptyLayoutBinding {

    // Bits of the bindings that still have to be applied; -1 marks everything dirty.
    public long mDirtyFlags = -1L;
    
    public SimpleLayoutBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleLayoutBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Zero local fields, because nothing is observed, and onFieldChange() always returns false.
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        // Executing only clears the flags, so no view changes and hasPendingBindings() reports clean afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
