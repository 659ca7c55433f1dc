/*
 * Abstract binding that holds one int in a public field, set through an abstract setValue that a
 * subclass implements; the constructor forwards its local field count unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class IntValueBinding extends androidx.databinding.ViewDataBinding {
    public IntValueBinding(View root, int localFieldCount, Object dataBindingComponent) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public int value;

    public abstract void setValue(int value);
}
