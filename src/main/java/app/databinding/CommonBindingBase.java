/*
 * Abstract data-binding base whose static inflate builds its layout through
 * ViewDataBinding.inflateInternal with the default binding component; the constructor passes the
 * component, root view and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class CommonBindingBase extends androidx.databinding.ViewDataBinding {
    public CommonBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
    public static final int VARIABLE_ID = 0;

    public static CommonBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<CommonBindingBase>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.layout_live_camera_spot_list_space, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
