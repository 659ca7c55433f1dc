/*
 * Declares an abstract binding with one title text view and three bindable variables: an icon
 * drawable, a click listener and a text string. Subclasses implement the setters, and it registers
 * no observable fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


public abstract class ImageTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public abstract void setIcon(Drawable drawable);

    public Drawable icon;

    public abstract void setClickHandler(View.OnClickListener clickListener);

    public View.OnClickListener clickListener;

    public abstract void setText(String text);

    public String text;
    public final AppCompatTextView titleView;

    public ImageTextBaseBinding(Object bindingComponent, View view, AppCompatTextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
