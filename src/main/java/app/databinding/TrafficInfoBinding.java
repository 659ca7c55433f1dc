/*
 * Declares an abstract data-binding base for a row layout of text views, an image, a background
 * view and two included bindings, plus twelve bindable values. The constructor passes the root and
 * binding component up to ViewDataBinding and stores each view it is handed. Subclasses implement
 * the twelve abstract setters, which correspond to the protected value fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.ContentsVerticalDividerBinding;

import java.util.Date;

/**
 * Base of the route summary's road-branch row (route_summary_road_branch_point_item), which
 * RouteSummaryBinding implements and RouteSummaryRoadBranchPointItem binds. The divider and the
 * expand button are included layouts, local fields 0 and 1.
 */
public abstract class TrafficInfoBinding extends ViewDataBinding {

    public final TextView timeView;
    public final TextView subtitleView;
    public final ToggleIconBinding iconBinding;
    public final View backgroundView;
    public final TextView countView;
    public final TextView valueView;
    public final TextView unitView;
    public final ImageView iconView;
    public final TextView labelView;
    public final ContentsVerticalDividerBinding dividerBinding;

    /**
     * Backing values for the abstract setters below, one field per setter, with matching names and
     * types.
     */
    protected Date date;
    protected int count;
    protected boolean enabled;
    protected int sizeValue;
    protected boolean visible;
    protected String label;
    protected String description;
    protected int colorValue;
    protected String text;
    protected int level;
    protected boolean selected;
    protected int index;

    /**
     * The subclass supplies every view and included binding. Nothing here checks for null, so a
     * null argument leaves that final field null.
     */
    protected TrafficInfoBinding(Object bindingComponent, View root, TextView timeView,
            TextView subtitleView, ToggleIconBinding iconBinding, View backgroundView,
            TextView countView, TextView valueView, TextView unitView, ImageView iconView,
            TextView labelView, ContentsVerticalDividerBinding dividerBinding) {
        // The 2 sizes ViewDataBinding's table of observed local fields, so a subclass can register
        // only local field ids 0 and 1.
        super(bindingComponent, root, 2);
        this.timeView = timeView;
        this.subtitleView = subtitleView;
        this.iconBinding = iconBinding;
        this.backgroundView = backgroundView;
        this.countView = countView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.dividerBinding = dividerBinding;
    }

    /**
     * Each setter is abstract, so how a value reaches the views is decided entirely by the
     * subclass.
     */
    public abstract void setDate(Date date);

    public abstract void setCount(int count);

    public abstract void setEnabled(boolean enabled);

    public abstract void setSizeValue(int sizeValue);

    public abstract void setVisible(boolean visible);

    public abstract void setLabel(String label);

    public abstract void setDescription(String description);

    public abstract void setColorValue(int colorValue);

    public abstract void setText(String text);

    public abstract void setLevel(int level);

    public abstract void setSelected(boolean selected);

    public abstract void setIndex(int index);
}
