/*
 * Abstract binding that holds only the FrameLayout of a route summary ad item and declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class RouteSummaryAdItemBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public RouteSummaryAdItemBinding(Object bindingComponent, View root, FrameLayout matrixImageView) {
        // Passes 0 local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.frameLayout = matrixImageView;
    }

}
