package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds only a FrameLayout and has no bindable values.
 */
public abstract class FrameLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameLayoutBinding2(Object bindingComponent, View root, FrameLayout matrixImageView) {
        super(bindingComponent, root, 0);
        this.frameLayout = matrixImageView;
    }

}
