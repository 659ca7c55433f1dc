package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextViewBindingImpl extends SearchTextBinding {

    /**
     * 0x1 is text and 0x2 is everything. There is no initializer, and the constructor never calls
     * N(), so it starts at 0.
     */
    public long mDirtyFlags;

    public TextViewBindingImpl(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void N() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public boolean Q(int index, int propertyId, Object object) {
        // There are no observable fields, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        g(33);
        S();
    }

    @Override
    public void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textText = this.text;
        // 0x3 covers both a new text (0x1) and a full refresh from N() (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            v4.d_2.a(this.textView, textText);
        }
    }
}
