package app.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Same shape as DualButtonBinding, but a separate type, so the two cannot be used interchangeably.
 */
public abstract class DualButtonAltBinding extends u4.m_2 {

    public static final int FIELD_COUNT = 0;
    public final Button firstButton;
    public final Button secondButton;

    public DualButtonAltBinding(Object bindingComponent,
                                View root,
                                Button first,
                                Button second) {

        super(root, FIELD_COUNT, bindingComponent);
        this.firstButton = first;
        this.secondButton = second;
    }
}
