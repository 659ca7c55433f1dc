/*
 * Holds a ViewPager2 and a TrafficTextMapViewModel field for a subclass that implements
 * setViewModel. The constructor stores the pager and passes 3 as the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.trafficmap.presentation.traffictext.map.TrafficTextMapViewModel;

public abstract class TrafficTextMapBinding extends androidx.databinding.ViewDataBinding {
    public final ViewPager2 pager;
    public TrafficTextMapViewModel viewModel;

    public TrafficTextMapBinding(Object component, View root, ViewPager2 pager) {
        super(component, root, 3);
        this.pager = pager;
    }

    public abstract void setViewModel(TrafficTextMapViewModel viewModel);
}
