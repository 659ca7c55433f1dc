package com.sysazo.local.trafficmap.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that the bottom-sheet layouts (tracking_map_typhoon_layout, traffic_sapa_info) name by
 * class: their fragments give it an adapter, a page listener and a TabLayout.
 */
public class BottomSheetViewPager extends ViewPager {

    public BottomSheetViewPager(Context context) {
        super(context);
    }

    public BottomSheetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
