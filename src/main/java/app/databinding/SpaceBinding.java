package app.databinding;

import android.view.View;
import android.widget.Space;

/**
 * Binds a single Space with no variables, so h() only clears the flags.
 */
public final class SpaceBinding extends SpaceBindingBase {

    public long dirtyFlags;

    public SpaceBinding(View root, u4.f_2 component) {
        Object[] bindings = u4.m_2.P(component, root, 1, null, null);
        super(root, 0, component);
        this.dirtyFlags = -1L;
        Space space = (Space)bindings[0];
        space.setTag((Object)null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void N() {
        synchronized(this) {
            // Setting 1 keeps C() true until h() next runs.
            this.dirtyFlags = 1L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }
}
