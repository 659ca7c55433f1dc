/*
 * Abstract binding that exposes one FrameLayout container and declares no observable fields, so
 * subclasses such as WelcomePageBinding only supply that view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameContainer;

    public FrameLayoutBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frameContainer) {
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer;
    }

}
