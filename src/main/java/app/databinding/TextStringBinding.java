/*
 * Holds one String, title, and writes it into titleView. No observable fields are registered, so
 * only setTitle() and invalidateAll() mark work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Writes title into titleView. Bits: 0x1 title set, 0x2 full rebind.
 */
public final class TextStringBinding extends SingleTextBinding {
    public long mDirtyFlags;

    /**
     * This constructor does not call invalidateAll(), so the flags stay 0 until setTitle() or invalidateAll() runs.
     */
    public TextStringBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        // 123 below is the id setVariable() routes here.
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        // Mask 3 covers both bits. A setTitle() alone (0x1) or a full rebind alone (0x2) each
        // rewrites the text, and a null title is passed on as is.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 123 applies. A non-String variable throws ClassCastException at this cast.
            case 123: setTitle((String) variable); return true;
            default: return false;
        }
    }
}
