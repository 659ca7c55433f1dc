/*
 * Abstract data-binding base for a row of five TextView area buttons, bound to a
 * TrafficJamForecastViewModel through an abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

public abstract class LayoutTrafficJamForecastAreaButtonsViewBinding extends androidx.databinding.ViewDataBinding {
    public final TextView fifthView;

    public final TextView firstView;

    public final TextView fourthView;

    public final TextView secondView;

    public final TextView thirdView;

    public TrafficJamForecastViewModel viewModel;

    public LayoutTrafficJamForecastAreaButtonsViewBinding(Object _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView) {
        // Passes 0 as ViewDataBinding's count of observed local fields. The views arrive first to
        // fifth, while the fields are declared in alphabetical order.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public abstract void setViewModel(TrafficJamForecastViewModel viewModel);
}
