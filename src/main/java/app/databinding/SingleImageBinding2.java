package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Has no bindable values. h() only clears the flag, and Q() reports no change for any field.
 */
public final class SingleImageBinding2 extends ImageIconBinding {

    public long mDirtyFlags;

    @Override
    public final boolean C() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            // 1 is the only flag, so C() stays true until the next h() clears it.
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public SingleImageBinding2(Object bindingComponent, View root, ImageView bindingComponent2) {
        super(bindingComponent, root, bindingComponent2);
    }
}
