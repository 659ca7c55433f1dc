/*
 * Binding for a welcome page that shows a notification permission image and message. It has no
 * variables, so its only job is to claim the mapped views, clear the root tag and register itself
 * on the root. The dirty word cycles between 1 after invalidateAll() and 0 after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * This binding has no variables or observed fields. onFieldChange always returns false, and executeBindings() only clears
 * the flag.
 */
public final class WelcomePermissionBinding extends ViewBindingBase {
    /**
     * Maps view ids to binding slots, so mapBindings can place views by id as well as by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 and 2 must stay below the 3 passed to mapBindings in the constructor.
        sViewsWithIds.put(R.id.welcome_page_notification_permission_image, 1);
        sViewsWithIds.put(R.id.welcome_page_notification_permission_message, 2);
    }

    /**
     * All bits are set before the constructor runs invalidateAll(), which replaces this with 1.
     */
    public long dirtyFlags = -1;

    public WelcomePermissionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the tagged root layout, and 1 and 2 are filled through sViewsWithIds.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WelcomePermissionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);

        // The image and message are only cast and not kept. A layout with other view types at
        // these ids would throw ClassCastException here.
        ImageView image = (ImageView) bindings[1];
        TextView message = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registering on the root lets the library return this binding when asked for the binding
        // of that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0 != this.dirtyFlags) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1;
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
            // Clearing the flag is the whole pass, so hasPendingBindings() returns false until the
            // next invalidateAll().
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setting a variable on this binding does nothing.
        return false;
    }
}
