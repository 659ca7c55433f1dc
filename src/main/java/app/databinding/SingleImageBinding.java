package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.bindings.ImageViewExtensions;

/**
 * Shows one int image value in the root ImageView. Dirty bit 0x1 means the value changed and 0x2
 * means a full rebind.
 */
public final class SingleImageBinding extends IntValueBinding {
    public final ImageView mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public SingleImageBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 1, null, null));
    }

    private SingleImageBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized(this) {
            // Replaces the initial -1 with only the full-rebind bit, so the next h() applies the
            // image even if setValue was never called.
            mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setValue(final int value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        g(39);
        super.S();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int value = mValue;
        // 0x3 is the value bit plus the full-rebind bit. Either one sets the image again.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewExtensions.setImageResourceIfPresent(this.mboundView0, value);
        }
    }
}
