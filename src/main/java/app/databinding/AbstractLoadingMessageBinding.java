package app.databinding;

import android.view.View;

/**
 * Declares no views or variables. It only forwards its constructor arguments.
 */
public abstract class AbstractLoadingMessageBinding extends u4.m_2 {

    public AbstractLoadingMessageBinding(View _root, int _localFieldCount,
        Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }

}
