/*
 * Shows one string in a text view. setText() or setVariable(43, …) stores the string and sets bit
 * 0x1, and requestRebind() schedules executeBindings(). That pass writes the text whenever 0x1 or
 * the full-refresh bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SearchErrorTextBinding extends StringVariableBinding {

    public long mDirtyFlags = -1L;
    public final TextView textView;

    public SearchErrorTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Maps one slot, the text view itself, with no includes and no id table.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SearchErrorTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Nothing is observed, hence 0 fields and a onFieldChange() that always returns false.
        super(root, 0, bindingComponent);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit. The constructor sets it, so the first pass writes
                // the text even before setText() is called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a setText() during
            // binding schedules a fresh pass.
            mDirtyFlags = 0L;
        }
        String textJavaLangString = text;
        // Either bit rewrites the text, null included. What null shows depends on androidx.databinding.adapters.TextViewBindingAdapter.a.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A non-String value here throws ClassCastException, while null is accepted and
            // stored.
            case 43: setText((String) variable); return true;
            default: return false;
        }
    }
}
