/*
 * Binds a welcome page item whose root ConstraintLayout, image and message have no binding
 * expressions. mapBindings() fills three slots, the constructor clears the root's tag and
 * registers itself on the root, and executeBindings() only clears the dirty flag.
 * hasPendingBindings() is true from construction until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * No variables or observed fields. The only bit is 0x1, set by invalidateAll().
 */
public final class WelcomePagePermissionBinding extends WelcomePagePositioningItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_page_positioning_permission_image, 1);

        sViewsWithIds.put(R.id.welcome_page_positioning_permission_message, 2);
    }

    public WelcomePagePermissionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root at 0, and the two id-only views at 1 and 2 taken from
        // sViewsWithIds.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WelcomePagePermissionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ImageView permissionImage = (ImageView) bindings[1];
        TextView permissionMessage = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so the pass only clears the flag that hasPendingBindings()
        // reads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is reported as not handled.
        return false;
    }
}
