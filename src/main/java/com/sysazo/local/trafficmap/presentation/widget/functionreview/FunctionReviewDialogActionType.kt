/*
 * Outcomes a review sheet reports. This sheet itself sets only OPINION and FINISH.
 */
package com.sysazo.local.trafficmap.presentation.widget.functionreview

enum class FunctionReviewDialogActionType {
    GOOD,
    BAD,
    OPINION,
    FINISH
}
