package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {

    public String mText;
    public final TextView textView;

    public AbstractTextBinding(Object _bindingComponent, View _root,
        TextView textView) {
        // The 0 local fields mean nothing is observed. setText is the only variable.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setText(String text);
}
