/*
 * Abstract binding holding a String text field, with an abstract setText for subclasses to
 * implement; inflate delegates to DataBindingUtil.inflate for the item_list_index layout, and that
 * call picks the concrete binding.
 */
package app.databinding;

import android.view.View;

public abstract class StringVariableBinding extends androidx.databinding.ViewDataBinding {
    public StringVariableBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
    public static final int FIRST_VARIABLE_ID = 0;

    public abstract void setText(String Text);
    public String text;

    public static StringVariableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_list_index, root, attachToRoot);
    }
}
