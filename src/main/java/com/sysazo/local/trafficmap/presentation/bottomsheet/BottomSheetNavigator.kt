/*
 * Lets callers change the sheet's state without depending on the fragment class.
 */
package com.sysazo.local.trafficmap.presentation.bottomsheet

interface BottomSheetNavigator {

    fun setBottomSheetState(state: Int)
}
