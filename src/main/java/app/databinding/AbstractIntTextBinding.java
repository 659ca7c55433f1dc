package app.databinding;

import android.view.View;

/**
 * Holds one int variable, mValue, which subclasses write through setValue.
 */
public abstract class AbstractIntTextBinding extends u4.m_2 {

    public AbstractIntTextBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }

    public abstract void setValue(int value);
    public int mValue;
}
