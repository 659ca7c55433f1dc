/*
 * Abstract binding with a text variable and setter, a defaultTextColor constant of 0, and a local
 * field count supplied by the subclass.
 */
package app.databinding;

import android.view.View;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
    public String mText;
    public static final int defaultTextColor = 0;

    public TextItemBinding(View _root, int _localFieldCount, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(String text);
}
