package app.map.res;

import com.sysazo.local.trafficmap.R;

/**
 * The dimension resource ids that the event detail binding reads, as the app's R gives them.
 */
public final class DimenResources {
    public static final int navi_parts_margin_xlarge = R.dimen.navi_parts_margin_xlarge;
}
