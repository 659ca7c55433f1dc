package app.databinding;

import android.view.View;

/**
 * Base for bindings whose one variable is text, assigned through the abstract setText.
 */
public abstract class StringVariableBinding extends u4.m_2 {
    public StringVariableBinding(View root, int localFieldCount, Object _all) {
        super(root, localFieldCount, _all);
    }
    public static final int FIRST_VARIABLE_ID = 0;

    public abstract void setText(String Text);
    public String text;

}
