package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import binding.ContentsVerticalDotDividerBinding;

/**
 * Views are fixed at construction. date, imageResId, label, textColor and textSize hold whatever
 * the subclass setters last stored.
 */
public abstract class RouteSummaryItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public RouteSummaryItemBaseBinding(Object bindingComponent, View view, TextView textView, TextView textView2, View view2, TextView textView3, ImageView imageView, TextView textView4, ContentsVerticalDotDividerBinding dotDividerBinding) {
        super(bindingComponent, view, 1);
        // Constructor arguments map by position (textView to dateView, textView2 to titleView, and
        // so on), so callers must keep the same order.
        this.dateView = textView;
        this.titleView = textView2;
        this.dividerView = view2;
        this.subtitleView = textView3;
        this.iconView = imageView;
        this.labelView = textView4;
        this.dividerBinding = dotDividerBinding;
    }

    public abstract void setDate(Date date);

    public abstract void setImageResId(int i);

    public abstract void setLabel(String label);

    public abstract void setTextColor(int i);

    public abstract void setTextSize(int i);

    public final TextView dateView;
    public int imageResId;
    public Date date;
    public int textColor;
    public final TextView titleView;
    public final View dividerView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public String label;
    public final TextView labelView;
    public final ContentsVerticalDotDividerBinding dividerBinding;
    public int textSize;
}
