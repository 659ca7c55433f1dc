/*
 * Abstract data binding for a layout with a MaterialButton, an icon view and a text view, plus a
 * public mChecked flag. A subclass constructor hands in the views, and setChecked is left for that
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BooleanButtonBinding extends ViewDataBinding {
    public boolean mChecked;

    public final MaterialButton button;
    public final ImageView iconView;
    public final TextView textView;

    public BooleanButtonBinding(Object _bindingComponent, View _root, MaterialButton button, ImageView iconView, TextView textView) {
        // Zero observable local fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setChecked(boolean checked);
}
