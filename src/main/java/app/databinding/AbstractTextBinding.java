/*
 * Abstract base binding for a layout with one TextView. The constructor passes the root and
 * component to ViewDataBinding with zero observed fields. inflate() returns whatever binding
 * DataBindingUtil builds for item_traffic_text_area.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int BINDING_INDEX;

    public final TextView titleView;
    public String titleText;

    static {
        BINDING_INDEX = 0;
    }

    public AbstractTextBinding(View root, TextView titlePlaceHolder, Object bindingComponent) {
        // The 0 is the count of observed fields, so this binding registers no field listeners of
        // its own.
        super(bindingComponent, root, 0);
        titleView = titlePlaceHolder;
    }

    public abstract void setTitleText(String titleText);

    public static AbstractTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_traffic_text_area, root, attachToRoot);
    }
}
