package com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter;

import android.view.View;

/**
 * Keeps the item and callback from bind time, so a click reports the item bound when the listener
 * was made.
 */
public final class TrafficJamForecastClickListener implements View.OnClickListener {
    public final TrafficJamForecastBarChartAdapter.TrafficJamForecastBarChartCallBack callBack;
    public final TrafficJamForecastCardViewItem item;

    public TrafficJamForecastClickListener(TrafficJamForecastCardViewItem trafficJamForecastCardViewItem, TrafficJamForecastBarChartAdapter.TrafficJamForecastBarChartCallBack trafficJamForecastBarChartCallBack) {
        this.callBack = trafficJamForecastBarChartCallBack;
        this.item = trafficJamForecastCardViewItem;
    }

    @Override
    public final void onClick(View view) {
        this.callBack.onClickItem(this.item);
    }
}
