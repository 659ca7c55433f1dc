/*
 * Abstract base for the binding of a road info list item. It holds title, subtitle, detail and
 * icon views, plus title, subtitle, hour and minute values that subclasses store through the
 * abstract setters. Hour and minute are Integer, so they can be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class RouteInfoItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public Integer minute;

    public Integer hour;

    public String title;

    public String subtitle;

    public final TextView detailView;

    public final TextView subtitleView;

    public final TextView titleView;



    public final ImageView iconView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RouteInfoItemBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, ImageView iconView, TextView detailView) {
        // 0 local fields: nothing this base declares is observed.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.detailView = detailView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);


    public abstract void setMinute(Integer num);

    public abstract void setHour(Integer num);

    public static RouteInfoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding registered for item_traffic_text_road_info,
        // and the return type infers the cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_traffic_text_road_info, root, attachToRoot);
    }
}
