/*
 * Smooth scroller that settles its target item at the start edge, or at the end edge whenever the
 * given layout manager lays out in reverse.
 */
package com.sysazo.local.trafficmap.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CustomSmoothScroller extends LinearSmoothScroller {

    public final CustomLayoutManager layoutManager;

    public CustomSmoothScroller(CustomLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return layoutManager.getReverseLayout() ? SNAP_TO_END : SNAP_TO_START;
    }
}
