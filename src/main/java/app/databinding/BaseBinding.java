package app.databinding;

import android.view.View;

/**
 * Adds nothing to u4.m_2. Subclasses pass their own field count.
 */
public abstract class BaseBinding extends u4.m_2 {
    public BaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }
}
