package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Passes 0 up, as it observes no fields; it only holds an icon and a text view.
 */
public abstract class FareSearchTabItemBinding extends u4.m_2 {

    public final ImageView icon;

    public final TextView text;

    public FareSearchTabItemBinding(View _root, ImageView icon, TextView text, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.text = text;
    }
}
