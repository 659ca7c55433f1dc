/*
 * Base for a binding of the simple-space item layout, with a static inflate() that creates the
 * binding from that layout.
 */
package app.databinding;

import android.view.View;

/**
 * Lets the subclass choose the local field count given to androidx.databinding.ViewDataBinding.
 */
public abstract class SpaceBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0x0;

    public SpaceBindingBase(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }

    /**
     * Uses the library's default DataBindingComponent, and attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static SpaceBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<SpaceBindingBase>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.item_simple_space, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
