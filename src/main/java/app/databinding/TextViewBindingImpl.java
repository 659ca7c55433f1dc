package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextViewBindingImpl extends SearchTextBinding {

    /**
     * 0x1 is text and 0x2 is everything. There is no initializer, and the constructor never calls
     * invalidateAll(), so it starts at 0.
     */
    public long mDirtyFlags;

    public TextViewBindingImpl(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // There are no observable fields, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textText = this.text;
        // 0x3 covers both a new text (0x1) and a full refresh from invalidateAll() (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 33: setText((String) variable); return true;
            default: return false;
        }
    }
}
