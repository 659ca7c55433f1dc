/*
 * Abstract binding for a forecast list item that exposes its title and subtitle texts, container,
 * divider, icon, nested RecyclerView and an included ContentsVerticalDividerBinding as final
 * fields. The m-prefixed fields hold variable values, and a concrete subclass implements the
 * setters for title, count, checked state, date and position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import binding.ContentsVerticalDividerBinding;

public abstract class ForecastItemBinding extends androidx.databinding.ViewDataBinding {
    public String mTitle;
    public Date mDate;
    public boolean mChecked;
    public int mCount;
    public final TextView titleView;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final ImageView iconView;
    /**
     * Holds the binding of an included layout, typed ContentsVerticalDividerBinding.
     */
    public final ContentsVerticalDividerBinding mEventHandler;

    public ForecastItemBinding(Object _bindingComponent, View _root
        , TextView titleView
        , ConstraintLayout container
        , View divider
        , TextView subtitleView
        , RecyclerView recyclerView
        , ImageView iconView
        , ContentsVerticalDividerBinding mEventHandler
    ) {
        // One observable local field slot is reserved in the base class.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.container = container;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.mEventHandler = mEventHandler;
    }
    public abstract void setTitle(String title);
    public abstract void setCount(int count);
    public abstract void setChecked(boolean checked);
    public abstract void setDate(Date date);
    public abstract void setPosition(int position);
}
