/*
 * Icon choices for the free-word box, each pairing a drawable with whether tapping it acts.
 */
package com.sysazo.local.trafficmap.presentation.widget.freewordbox

import androidx.annotation.DrawableRes
import com.sysazo.local.trafficmap.R

enum class FreeWordBoxIconType(@DrawableRes val iconResId: Int, val isIconClickable: Boolean) {
    BACK(R.drawable.vector_arrow_gray, true),
    SEARCH(R.drawable.vector_search_gray, false)
}
