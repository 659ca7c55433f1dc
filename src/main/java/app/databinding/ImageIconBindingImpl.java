package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Has no bindable values. executeBindings() only clears the flag, and onFieldChange() reports no change for any field.
 */
public final class ImageIconBindingImpl extends ImageIconBinding {

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag, so hasPendingBindings() stays true until the next executeBindings() clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public ImageIconBindingImpl(Object bindingComponent, View root, ImageView bindingComponent2) {
        super(bindingComponent, root, bindingComponent2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
