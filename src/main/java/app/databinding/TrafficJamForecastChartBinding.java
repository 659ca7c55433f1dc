package app.databinding;

import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficForecastChartSelectLister;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficJamForecastChart;

/**
 * Binding for layout_traffic_jam_forecast_bar_chart_view, the chart included by the bar chart
 * card: the chart view with its bar data and selection listener.
 */
public abstract class TrafficJamForecastChartBinding extends androidx.databinding.ViewDataBinding {

    public final TrafficJamForecastChart chart;

    public BarData barData;

    public TrafficForecastChartSelectLister chartSelectListener;

    public TrafficJamForecastChartBinding(Object bindingComponent, View root, TrafficJamForecastChart chart) {
        super(bindingComponent, root, 0);
        this.chart = chart;
    }

    public abstract void setBarData(BarData barData);

    public abstract void setChartSelectListener(TrafficForecastChartSelectLister chartSelectListener);
}
