/*
 * Abstract binding for a spot info row. It holds a title and a subtitle string, set by subclasses
 * through setTitle() and setSubtitle(), and the two text views that show them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TrafficSapaDetailSpotInfoItemBinding extends androidx.databinding.ViewDataBinding {

    public String title;

    public String subtitle;

    public final TextView titleView;

    public final TextView subtitleView;

    public TrafficSapaDetailSpotInfoItemBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        // Passes 0 observed local fields, since both values are plain strings.
        super(bindingComponent, root, 0);
        this.titleView = titleView;

        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
