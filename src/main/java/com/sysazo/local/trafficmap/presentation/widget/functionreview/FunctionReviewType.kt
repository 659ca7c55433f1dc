/*
 * Reviewable features, each with the string resource for its sheet title.
 */
package com.sysazo.local.trafficmap.presentation.widget.functionreview

import com.sysazo.local.trafficmap.R

enum class FunctionReviewType(val titleRes: Int) {
    IC_TRANSIT_TIME(R.string.function_review_ic_transit_time_title)
}
