package app.databinding;

import android.view.View;

/**
 * Adds nothing to androidx.databinding.ViewDataBinding. Subclasses pass their own field count.
 */
public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    public BaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
