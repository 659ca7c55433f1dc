package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

/**
 * Holds the forecast pager, coordinator layout and area layout for a subclass that implements
 * setViewModel. 2 is the local field count given to androidx.databinding.ViewDataBinding.
 */
public abstract class LayoutTrafficJamForecastBarChartBottomSheetViewBinding extends androidx.databinding.ViewDataBinding {
    public final ViewPager2 pager;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout areaLayout;
    public TrafficJamForecastViewModel viewModel;


    public LayoutTrafficJamForecastBarChartBottomSheetViewBinding(Object component, View root, ViewPager2 pager, CoordinatorLayout coordinatorLayout, LinearLayout areaLayout) {
        super(component, root, 2);
        this.pager = pager;
        this.coordinatorLayout = coordinatorLayout;
        this.areaLayout = areaLayout;
    }

    public abstract void setViewModel(TrafficJamForecastViewModel viewModel);
}
