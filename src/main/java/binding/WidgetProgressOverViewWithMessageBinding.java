/*
 * Drives a progress overlay from two values: setVisibility and setMessage each store their value,
 * set their dirty bit and request a rebind, and executeBindings applies only the parts whose bits,
 * or the full-rebind bit, are set. The message view hides itself whenever the message is null,
 * independent of the overlay's own visibility.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of widget_progress_over_view_with_message: a progress overlay with an optional message.
 * Dirty bits: 0x1 visibility, 0x2 message, 0x4 a full rebind.
 */
public class WidgetProgressOverViewWithMessageBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout mboundView0;
    public final TextView messageView;

    public boolean visibility;
    public String message;
    public long mDirtyFlags = -1L;

    public WidgetProgressOverViewWithMessageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings is asked for two views; the private constructor reads the root LinearLayout
        // at index 0 and the message TextView at index 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private WidgetProgressOverViewWithMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        // For example, setMessage(null) alone leaves flags 2: 2 & 5 is 0, so the overlay keeps its
        // visibility, while 2 & 6 is 2, so the text is cleared and the TextView goes GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.messageView.setText(message);
            this.messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }
}
