/*
 * Abstract binding for a text row with a title TextView, an icon and a subtitle TextView, plus
 * title and subtitle strings set through abstract setters. It observes nothing, so it passes a
 * local field count of 0 up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {
    public final static int bindingIndex = 0;

    public final TextView titleView;


    public final ImageView icon;

    public final TextView subtitleView;

    public TextBinding(Object dataBindingComponent, View root, TextView titleView, ImageView icon, TextView subtitleView) {
        super(dataBindingComponent, root, 0);
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
    }

    public String title;

    public abstract void setTitle(String title);


    public String subtitle;

    public abstract void setSubtitle(String subtitle);

    /**
     * Inflates the item_traffic_text_bookmark layout through DataBindingUtil, which builds the
     * binding class generated for that layout; the result is returned as a TextBinding.
     */
    public static TextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_traffic_text_bookmark, root, attachToRoot);
    }
}
