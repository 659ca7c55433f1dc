/*
 * Shows or hides the spinner's root from one nullable flag: setIsLoading stores it, sets bit 1 and
 * requests a rebind, invalidateAll sets bit 2, and executeBindings reapplies the root's visibility
 * when either is set.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the common module's layout widget_small_progress_layout (a small progress spinner): one variable,
 * isLoading, that shows the spinner's root while true and hides it otherwise.
 */
public class WidgetSmallProgressLayoutBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;
    /**
     * Nullable; null is treated like false.
     */
    private Boolean mIsLoading;

    public WidgetSmallProgressLayoutBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // One view, the root, is mapped; no child is bound.
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setIsLoading(Boolean isLoading) {
        mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * isLoading is settable only through setIsLoading; every id passed here is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Boolean.TRUE.equals avoids unboxing a null: setIsLoading(null) gives GONE, as false
            // does, and only TRUE gives VISIBLE.
            getRoot().setVisibility(Boolean.TRUE.equals(mIsLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
