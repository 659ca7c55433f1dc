/*
 * Abstract binding that holds a traffic regulation item, which subclasses set through setItem().
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem;

public abstract class TrafficRegulationItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public TrafficRegulationItem item;

    static {
        NONE = 0;
    }

    public abstract void setItem(TrafficRegulationItem Item);

    /**
     * Takes root, local field count and component, and passes them reordered to ViewDataBinding
     * with the component first.
     */
    public TrafficRegulationItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
