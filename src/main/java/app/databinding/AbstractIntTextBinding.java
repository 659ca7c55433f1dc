/*
 * Abstract binding base that carries one int variable, mValue, and leaves its setter setValue to a
 * subclass.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractIntTextBinding extends androidx.databinding.ViewDataBinding {

    public AbstractIntTextBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        // Reorders the arguments into ViewDataBinding's order: component, root, then field count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(int value);
    public int mValue;
}
