/*
 * Binds one string to a TextView with Android data binding. setText(), or setVariable() with id
 * 117, stores the string, sets bit 0x1 and requests a rebind. executeBindings() later copies and
 * clears the flags under the lock, then writes the stored string to the view when any bit of 0x3
 * is set. The constructor maps two views, tags the root with this binding and calls
 * invalidateAll(), so the first pass always writes the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * dirtyFlags bits are 0x1 for text and 0x2 for the full refresh from invalidateAll(). onFieldChange() always returns false
 * because nothing is observed.
 */
public final class DialogMapFloodAttentionBindingImpl extends TextItemBinding {


    public final TextView textView;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending 0x1 is dropped, but 2 alone still satisfies the
            // 0x3 test, so the text is written either way.
            dirtyFlags = 2;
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
            dirtyFlags |= 1;
        }
        // 117 is the same id setVariable() routes to this setter, so observers of this binding
        // hear about the change.
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String text = null;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setText() during the pass sets
            // a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read outside the lock; the value written is whatever mText holds when the pass runs, not
        // when the bit was set.
        text = this.mText;


        if ((dirtyFlags & 0x3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    public long dirtyFlags;

    public DialogMapFloodAttentionBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private DialogMapFloodAttentionBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {

        super(view, 0, bindingComponent);

        // -1 sets every bit until invalidateAll() below narrows it to 2.
        this.dirtyFlags = -1;

        ((LinearLayout) bindings[0]).setTag(null);
        // bindings[0] is the root layout and bindings[1] the text view.
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value that is not a String fails the cast with ClassCastException; null is passed
            // on and clears the text.
            case 117: setText((String) variable); return true;
            default: return false;
        }
    }
}
