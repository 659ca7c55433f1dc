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
    
    public SimpleLayoutBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 1, null, null));
    }

    private SimpleLayoutBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        // Zero local fields, because nothing is observed, and Q() always returns false.
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }
    
    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        S();
    }
    
    @Override
    public final boolean C() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }
    
    @Override
    public final void h() {
        // Executing only clears the flags, so no view changes and C() reports clean afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
