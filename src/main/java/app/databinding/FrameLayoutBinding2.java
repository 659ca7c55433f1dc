package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds only a FrameLayout and has no bindable values.
 */
public abstract class FrameLayoutBinding2 extends u4.m_2 {

    public final FrameLayout frameLayout;

    public FrameLayoutBinding2(Object bindingComponent, View root, FrameLayout matrixImageView) {
        super(root, 0, bindingComponent);
        this.frameLayout = matrixImageView;
    }

}
