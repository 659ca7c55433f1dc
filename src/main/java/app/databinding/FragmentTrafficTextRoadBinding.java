/*
 * Declares the road list screen's binding fields and its static inflate entry point. A concrete
 * subclass stores roadText and roadViewModel through the two abstract setters and turns them into
 * view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.road.TrafficTextRoadViewModel;

/**
 * Base of the road list screen's binding (FragmentTrafficTextRoadBindingImpl): the toolbar include, the list
 * and the update-time view. Four observed slots: the toolbar and three view-model fields.
 */
public abstract class FragmentTrafficTextRoadBinding extends androidx.databinding.ViewDataBinding {

    public String roadText;

    public TrafficTextRoadViewModel roadViewModel;

    public final ToolbarBinding contentBinding;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public FragmentTrafficTextRoadBinding(Object bindingComponent, View root, ToolbarBinding contentBinding, RecyclerView recyclerView, TextView titleView) {
        // The 4 is the number of locally observed slots. The subclass uses ids 0 to 3 in
        // onFieldChange, so this count must grow if it registers another.
        super(bindingComponent, root, 4);
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setRoadText(String roadText);

    public abstract void setRoadViewModel(TrafficTextRoadViewModel roadViewModel);

    public static FragmentTrafficTextRoadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Builds the binding for the fragment_traffic_text_road layout with the default binding
        // component.
        return androidx.databinding.ViewDataBinding.<FragmentTrafficTextRoadBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_traffic_text_road, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
