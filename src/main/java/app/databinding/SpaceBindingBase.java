package app.databinding;

import android.view.View;

/**
 * Lets the subclass choose the local field count given to u4.m_2.
 */
public abstract class SpaceBindingBase extends u4.m_2 {
    public static final int NONE = 0x0;

    public SpaceBindingBase(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }
}
