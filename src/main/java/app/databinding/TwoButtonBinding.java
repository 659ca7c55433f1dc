/*
 * Abstract binding that only exposes two Buttons from its layout; it declares no variables and
 * tells the base class it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public static final int resourceId = 0;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;

    public TwoButtonBinding(Object _bindingComponent, View _root, android.widget.Button firstButton, android.widget.Button secondButton) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
