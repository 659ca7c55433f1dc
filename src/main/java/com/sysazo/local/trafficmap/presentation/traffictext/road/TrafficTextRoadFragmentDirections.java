package com.sysazo.local.trafficmap.presentation.traffictext.road;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopFragmentDirections;

/**
 * The road list's two actions carry the same ids and arguments as the top screen's
 * (toTrafficTextHighway, toTrafficTextOrdinary), so they are made by the top screen's classes.
 */
public class TrafficTextRoadFragmentDirections {
    private TrafficTextRoadFragmentDirections() {
    }

    @NonNull
    public static NavDirections toTrafficTextHighway(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
        return TrafficTextTopFragmentDirections.toTrafficTextHighway(areaCode, areaName, roadName);
    }

    @NonNull
    public static NavDirections toTrafficTextOrdinary(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
        return TrafficTextTopFragmentDirections.toTrafficTextOrdinary(areaCode, areaName, roadName);
    }
}
