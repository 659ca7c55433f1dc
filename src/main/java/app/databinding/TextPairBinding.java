package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a title text and a value text and no variables.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView valueView;

    protected TextPairBinding(Object _bindingComponent, View _root, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
