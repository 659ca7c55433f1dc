/*
 * Tracks one pending-rebind flag for a binding that has no variables and watches no observables.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it without pushing values to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContainerBinding extends RouteSummaryAdItemBinding  {

    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull FrameLayout container) {
        super(bindingComponent, root, container);
    }

    /**
     * mDirtyFlags has no initializer, so it reads 0 and hasPendingBindings returns false until
     * this method sets bit 0x1.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
