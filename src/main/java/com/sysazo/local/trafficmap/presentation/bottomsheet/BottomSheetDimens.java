/*
 * Reads the bottom sheet's half-expand ratio as a float from the given resources.
 */
package com.sysazo.local.trafficmap.presentation.bottomsheet;

import android.content.res.Resources;

import com.sysazo.local.trafficmap.R;

public final class BottomSheetDimens {
    public static float getBottomSheetHalfExpandRatio(Resources resources) {
        return resources.getFloat(R.dimen.bottom_sheet_half_expand_ratio);
    }
}
