/*
 * Holds the bindable roadInfo value and the four views of a road row, leaving setRoadInfo and
 * setSection to a concrete subclass. inflate creates that subclass from the layout resource it
 * names, using the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo;

public abstract class TrafficTextRoadBinding extends ViewDataBinding {

    @Bindable
    public TrafficTextRoadInfo roadInfo;
    public static final int DEFAULT_VALUE = 0;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView sectionView;
    @NonNull
    public final TextView typeView;

    /**
     * Parameters arrive as name, type, icon, section, an order that differs from the field order,
     * so callers must pass the views in parameter order.
     */
    public TrafficTextRoadBinding(@Nullable Object bindingComponent, @NonNull View root
        , @NonNull TextView nameView, @NonNull TextView typeView, @NonNull ImageView iconView, @NonNull TextView sectionView
        ) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
        this.sectionView = sectionView;
        this.typeView = typeView;
    }

    /**
     * No section field is declared here, so where a section value is kept depends on the subclass.
     */
    public abstract void setSection(@Nullable java.lang.String section);
    public abstract void setRoadInfo(@Nullable TrafficTextRoadInfo roadInfo);


    public static TrafficTextRoadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<TrafficTextRoadBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.item_bottom_traffic_text_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
