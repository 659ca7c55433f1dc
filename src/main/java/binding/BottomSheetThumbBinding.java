package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the common module's layout bottom_sheet_thumb (the bottom sheet's thumb strip): no variables, no bound views.
 */
public class BottomSheetThumbBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public BottomSheetThumbBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Whether the sheet under this thumb is locked; the thumb layout binds no view to it. */
    public boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
