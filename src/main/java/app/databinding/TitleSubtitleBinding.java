package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a binding with a title view and a subtitle view; subclasses implement the two setters.
 */
public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex = 0;

    public final TextView subtitleView;

    public final TextView titleView;

    public String subtitle;

    public String title;

    public TitleSubtitleBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, bindingIndex);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public static TitleSubtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.item_simple_one_line_with_sub_title, root, attachToRoot);
    }
}
