package app.map.res;

import com.sysazo.local.trafficmap.R;

/**
 * The colour resource ids that the event detail binding reads, as the app's R gives them.
 */
public final class ColorRes {
    public static final int divider_white_30 = R.color.divider_white_30;

    public static final int firework_congestion_chart_bar_chart_highlight_color = R.color.firework_congestion_chart_bar_chart_highlight_color;

    public static final int firework_congestion_chart_bar_chart_usual_day_color = R.color.firework_congestion_chart_bar_chart_usual_day_color;
}
