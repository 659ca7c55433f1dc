/*
 * Observable state for one facility row: icon and text resource ids, and a wider-margin flag.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

class SapaFacilityItemViewModel {
    val imageResourceId = ObservableInt()
    val descriptionResourceId = ObservableInt()
    val hasLargeMargin = ObservableBoolean(false)
}
