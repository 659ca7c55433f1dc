/*
 * Paints the divider's root with dividerColor: setDividerColor marks bit 1 and requests a rebind,
 * invalidateAll sets bit 2, and executeBindings clears the flags under the lock and repaints when
 * either bit is set.
 */
package binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the common module's layout contents_vertical_divider: one divider view whose colour
 * is the variable dividerColor.
 */
public class ContentsVerticalDividerBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;
    /**
     * Assigning this field directly sets no dirty bit and requests no rebind; setDividerColor does
     * both.
     */
    public int dividerColor;

    public ContentsVerticalDividerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, 1, null, null);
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

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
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
        // Mask 3 covers both bits: after a lone setDividerColor the flags are 1, 1 & 3 is 1, so a
        // new ColorDrawable of that colour replaces the background.
        if ((dirtyFlags & 3) != 0) {
            getRoot().setBackground(new ColorDrawable(dividerColor));
        }
    }
}
