/*
 * Abstract binding for a tab item that keeps final references to its icon ImageView and text
 * TextView; it observes nothing, so it passes a local field count of 0 up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FareSearchTabItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final TextView text;

    public FareSearchTabItemBinding(View _root, ImageView icon, TextView text, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.text = text;
    }
}
