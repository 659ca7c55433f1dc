/*
 * Abstract binding for the traffic jam forecast screen. It holds three included bindings, for area
 * buttons, a bar chart bottom sheet and a toolbar, plus the view model a subclass stores through
 * setViewModel().
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

public abstract class TrafficJamForecastBinding extends androidx.databinding.ViewDataBinding {
    public TrafficJamForecastViewModel mViewModel;
    public final LayoutTrafficJamForecastAreaButtonsViewBinding headerBinding;
    public final LayoutTrafficJamForecastBarChartBottomSheetViewBinding listBinding;
    public final ToolbarBinding footerBinding;

    public TrafficJamForecastBinding(Object _bindingComponent, View _root,
        LayoutTrafficJamForecastAreaButtonsViewBinding headerBinding, LayoutTrafficJamForecastBarChartBottomSheetViewBinding listBinding,
        ToolbarBinding footerBinding) {
        // Reserves 6 observable slots for the subclass's view model fields and includes.
        super(_bindingComponent, _root, 6);
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setViewModel(TrafficJamForecastViewModel viewModel);
}
