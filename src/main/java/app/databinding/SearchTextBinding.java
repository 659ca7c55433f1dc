/*
 * Declares the data-binding base for a layout with a single TextView and a text variable. The
 * concrete binding supplies setText, and inflate creates one from the item_traffic_text_area_title
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTextBinding extends ViewDataBinding {

    public static final int NO_FLAG;

    static {
        NO_FLAG = 0;
    }

    public String text;

    public final TextView textView;

    public SearchTextBinding(Object component, View root, android.widget.TextView TextView) {
        // The zero is the local observable-field count, since nothing here is observed.
        super(component, root, 0);
        this.textView = TextView;
    }

    public abstract void setText(java.lang.String Text);

    public static SearchTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_traffic_text_area_title, root, attachToRoot);
    }
}
