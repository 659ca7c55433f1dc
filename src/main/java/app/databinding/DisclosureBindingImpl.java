/*
 * Keeps one String title in the root TextView: setTitleText, directly or via setVariable with id
 * 126, stores the value, sets a dirty bit and requests a rebind. executeBindings later copies and
 * clears the bits under the lock and writes the text. The constructor ends with invalidateAll, so
 * the first pass writes the title even if it was never set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for item_traffic_text_area, whose root is the title TextView. Dirty bits: 0x1 title
 * text, 0x2 everything.
 */
public final class DisclosureBindingImpl extends AbstractTextBinding {

    /**
     * -1 has every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public DisclosureBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Only one slot is mapped: index 0, the root TextView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DisclosureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[0], bindingComponent);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x2 alone triggers the title write.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // Nothing is registered for observation, so no field change is ever accepted.
        return false;
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 126) {
            setTitleText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Either bit passes mask 0x3, so both a full invalidate and a new title write the text,
        // and a null title is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, this.titleText);
        }
    }
}
