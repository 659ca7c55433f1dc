/*
 * Abstract binding holding one final ImageView; it observes nothing, so it passes a local field
 * count of 0 up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;

    public ImageBinding(View _root, ImageView image, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
