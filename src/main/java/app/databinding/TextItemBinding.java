package app.databinding;

import android.view.View;

public abstract class TextItemBinding extends u4.m_2 {
    public String mText;
    public static final int defaultTextColor = 0;

    /**
     * The local field count comes from the subclass and goes straight to the superclass.
     */
    public TextItemBinding(View _root, int _localFieldCount, Object _bindingComponent
    ) {
        super(_root, _localFieldCount, _bindingComponent);
    }
    public abstract void setText(String text);
}
