package app.databinding;

import android.view.View;
import android.widget.Space;

/**
 * Wraps a lone Space. It holds no variables and observes nothing.
 */
public final class SpacerBinding extends CommonBindingBase {

    public long mDirtyFlags = -1L;

    public SpacerBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 1, null, null));
    }

    private SpacerBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((Space) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
                // 0x1 is the only bit. h() has nothing to push and only clears it.
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
