/*
 * Binds one string into the title view of a label layout. setText() stores the string, sets bit
 * 0x1 and requests a rebind, while invalidateAll() sets bit 2. executeBindings() takes and clears
 * the flags under the lock, then writes the stored text when either bit is set. No variables other
 * than the text exist, and no observable is watched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TrafficTextLabelBinding extends TitleTextBinding {

    public long mDirtyFlags;

    public TrafficTextLabelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills 2 slots: the root ConstraintLayout at 0 and the title TextView at 1.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TrafficTextLabelBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll() replaces it with 2.
        this.mDirtyFlags = -1;
        // Each bound view's tag is cleared once the view is held.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after titleView is assigned, and schedules the first pass.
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
            // 2 is the full-rebind bit. Together with setText's 0x1 it forms the 0x3 mask tested
            // in executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 33 is the id that setVariable() maps to setText().
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under one lock keeps a setText() that races this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.mText;

        // Example: setText("A") sets 0x1, so the next pass writes "A". A pass with neither bit set
        // leaves the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value throws ClassCastException, and any id other than 33 returns false.
        switch (variableId) {
            case 33: setText((String) variable); return true;
            default: return false;
        }
    }
}
