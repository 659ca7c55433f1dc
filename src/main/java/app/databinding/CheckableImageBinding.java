/*
 * Abstract data-binding base exposing one image view and a public checked flag with an abstract
 * setChecked. bindingIndex 0 is passed to ViewDataBinding as its count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class CheckableImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex = 0;

    public final ImageView imageView;

    public boolean checked;

    public CheckableImageBinding(View _root, ImageView imageView, Object _bindingComponent) {
        super(_bindingComponent, _root, bindingIndex);
        this.imageView = imageView;
    }

    public abstract void setChecked(boolean checked);
}
