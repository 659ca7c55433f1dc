/*
 * Abstract binding with two TextViews and an int value variable whose setter subclasses supply; it
 * passes 0 to the base class because it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntTextPairBinding extends ViewDataBinding {
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public int value;

    public IntTextPairBinding(Object _bindingComponent, View _root, android.widget.TextView firstText, android.widget.TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setValue(int value);
}
