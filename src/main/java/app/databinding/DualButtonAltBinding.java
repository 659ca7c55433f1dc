/*
 * Abstract binding for a layout with two buttons. It has no observed fields, so FIELD_COUNT 0 goes
 * to ViewDataBinding and no observer slots are allocated.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

public abstract class DualButtonAltBinding extends androidx.databinding.ViewDataBinding {

    public static final int FIELD_COUNT = 0;
    public final Button firstButton;
    public final Button secondButton;

    public DualButtonAltBinding(Object bindingComponent,
                                View root,
                                Button first,
                                Button second) {

        super(bindingComponent, root, FIELD_COUNT);
        this.firstButton = first;
        this.secondButton = second;
    }
}
