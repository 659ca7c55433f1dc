/*
 * Abstract binding that holds two Button views. It observes no fields, so it passes FIELD_COUNT 0
 * to ViewDataBinding for its observer slot count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

public abstract class DualButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int FIELD_COUNT = 0;
    public final Button firstButton;
    public final Button secondButton;

    public DualButtonBinding(Object bindingComponent,
                             View root,
                             Button first,
                             Button second) {

        super(bindingComponent, root, FIELD_COUNT);
        this.firstButton = first;
        this.secondButton = second;
    }
}
