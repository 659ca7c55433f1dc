package app.databinding;

import android.view.View;

/**
 * Declares only the constant VARIABLE_ID, fixed at zero.
 */
public abstract class CommonBindingBase extends u4.m_2 {
    public CommonBindingBase(View root, int localFieldCount, Object _all) {
        super(root, localFieldCount, _all);
    }
    public static final int VARIABLE_ID = 0;

}
