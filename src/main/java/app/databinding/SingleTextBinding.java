/*
 * Abstract binding for a one-line text item. It keeps the title TextView and a title variable
 * whose setter the subclass implements, and inflate() creates it from the item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int viewIds = 0;
    public String title;
    public final TextView titleView;

    public abstract void setTitle(String title);

    public SingleTextBinding(Object bindingComponent, View root, TextView titleView2) {
        super(bindingComponent, root, 0);
        this.titleView = titleView2;
    }

    public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding generated for this layout, and the return type here
        // infers it as SingleTextBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_simple_one_line, root, attachToRoot);
    }
}
