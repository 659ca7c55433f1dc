/*
 * Abstract binding for the traffic jam forecast load error view, holding its single Button and a
 * TrafficJamForecastViewModel set through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

public abstract class LayoutTrafficJamForecastLoadErrorViewBinding extends androidx.databinding.ViewDataBinding {
    public TrafficJamForecastViewModel mViewModel;
    public final Button button;

    public LayoutTrafficJamForecastLoadErrorViewBinding(Object _bindingComponent, View _root
        , Button button
    ) {
        // No observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
    public abstract void setViewModel(TrafficJamForecastViewModel viewModel);
}
