/*
 * Declares the bindable title, subtitle and visible values and the two image views that a concrete
 * subclass binds. The subclass implements the three setters, and inflate creates it from the
 * layout resource it names, using the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficStatusBinding extends ViewDataBinding {

    @Bindable
    public java.lang.String subtitle;
    @Bindable
    public java.lang.String title;
    @Bindable
    public java.lang.Boolean visible;
    public static final int DEFAULT_VALUE = 0;
    // views
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView iconView;

    public TrafficStatusBinding(@Nullable Object bindingComponent, @NonNull View root
        , @NonNull ImageView arrowView, @NonNull ImageView iconView
        ) {
        // The third argument 0 tells ViewDataBinding that this base watches no observable fields.
        super(bindingComponent, root, 0);
        this.arrowView = arrowView;
        this.iconView = iconView;
    }

    public abstract void setTitle(@Nullable java.lang.String title);
    public abstract void setVisible(@Nullable java.lang.Boolean visible);
    public abstract void setSubtitle(@Nullable java.lang.String subtitle);

    public static TrafficStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding cast to this type;
        // attachToRoot decides whether the view is added to root.
        return androidx.databinding.ViewDataBinding.<TrafficStatusBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.layout_live_camera_spot_list_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
