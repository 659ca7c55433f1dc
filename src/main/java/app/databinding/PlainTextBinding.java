package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base for a layout whose only referenced view is textView. It declares no variables and no
 * setters.
 */
public abstract class PlainTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final TextView textView;

    public PlainTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
