/*
 * Wraps a layout whose one mapped view is a Space. The constructor clears that view's tag and tags
 * the root with this binding. After that, the rebind cycle only sets and clears a single flag,
 * because there is nothing to push.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

/**
 * Binds a single Space with no variables, so executeBindings() only clears the flags.
 */
public final class SpaceBinding extends SpaceBindingBase {

    public long dirtyFlags;

    public SpaceBinding(View root, androidx.databinding.DataBindingComponent component) {
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private SpaceBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        // Zero local fields, since nothing here is ever registered for change tracking.
        super(root, 0, component);
        this.dirtyFlags = -1L;
        Space space = (Space)bindings[0];
        space.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 1 keeps hasPendingBindings() true until executeBindings() next runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller no variable was taken, so a setVariable()
        // call leaves dirtyFlags unchanged.
        return false;
    }
}
