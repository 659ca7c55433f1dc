/*
 * Declares the abstract binding for a route summary row. It holds five text and image views, a
 * divider view and an included dot-divider binding, plus five bindable values (date, image
 * resource, label, text color and text size) whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import binding.ContentsVerticalDotDividerBinding;

public abstract class RouteSummaryItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public RouteSummaryItemBaseBinding(Object bindingComponent, View view, TextView dateView, TextView titleView, View dividerView, TextView subtitleView, ImageView iconView, TextView labelView, ContentsVerticalDotDividerBinding dotDividerBinding) {
        // The local field count of 1 gives subclasses one observable slot; the Impl uses slot 0
        // for changes from the included divider binding.
        super(bindingComponent, view, 1);
        // Constructor arguments map by position, so callers must keep the same order.
        this.dateView = dateView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.labelView = labelView;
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
