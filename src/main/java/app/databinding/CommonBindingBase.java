package app.databinding;

import android.view.View;

/**
 * Declares only the constant VARIABLE_ID, fixed at zero.
 */
public abstract class CommonBindingBase extends androidx.databinding.ViewDataBinding {
    public CommonBindingBase(View root, int localFieldCount, Object _all) {
        super(_all, root, localFieldCount);
    }
    public static final int VARIABLE_ID = 0;

}
