/*
 * Binding for a layout whose only mapped view is its ConstraintLayout root and which has no
 * variables. Construction maps that one view, clears its tag, registers the binding on the root
 * and invalidates. After that, executeBindings just clears the flags, and setVariable and
 * onFieldChange report nothing handled.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaceholderBindingImpl extends app.databinding2.SimpleBinding {
    /**
     * -1 sets every bit, so the binding counts as dirty until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;

    public PlaceholderBindingImpl(@org.jetbrains.annotations.NotNull android.view.View root, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot and no id map, so index 0 is the root.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlaceholderBindingImpl(@org.jetbrains.annotations.NotNull android.view.View root, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 start value with 0x2 and requests the first pass, which is empty.
        this.invalidateAll();
    }
    @java.lang.Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
    @java.lang.Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @java.lang.Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses. Any nonzero value makes hasPendingBindings() report pending
            // work.
            this.mDirtyFlags = 0x2;
        }
        this.requestRebind();
    }
    @java.lang.Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller setting any variable learns that it does not
        // apply here.
        return false;
    }
}
