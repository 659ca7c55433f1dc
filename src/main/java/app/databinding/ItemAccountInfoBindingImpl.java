/*
 * Binds an account info row with two text views and no variables. setVariable() accepts no id and
 * onFieldChange() reports no change, so the only state is the dirty flag that invalidateAll()
 * sets. Each pass that sees the full-rebind bit writes null text into both views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemAccountInfoBindingImpl extends EmptyBindingBase {

    public long mDirtyFlags;

    public final TextView mboundView1;

    public final TextView mboundView2;

    public ItemAccountInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills 3 slots: the root LinearLayout at 0 and the two TextViews at 1 and 2.
        // There are no included layouts and no id-only views.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemAccountInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        // -1 marks every bit dirty until invalidateAll() replaces it with 0x4.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs only after both views are assigned, and schedules the first pass that writes them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Both masks in executeBindings(), 0x6 and 0x5, include it, so the first
            // pass writes both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so an invalidateAll() that
            // races this pass is kept for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long jDirtyFlagsAndSecondaryText = dirtyFlags
                & 0x5L;
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, null);
        }
        if (jDirtyFlagsAndSecondaryText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, null);
        }
    }

    /**
     * No variable id is accepted, so callers get false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
