/*
 * Turns bottom sheet callbacks into view model state. Each slide step sets the sheet alpha, the
 * scrim alpha and the raw offset. A state change is stored only when it differs from the last one,
 * and hiding the sheet also clears the event and closes the detail.
 */
package app.map2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateHandler(
    private val viewModel: TyphoonEventViewModel,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        // The sheet fades in over the first 0.2 of the slide: offset 0 gives 1, 0.1 gives 0.5, and
        // anything above 0.2 gives 0.
        val newAlpha =
            if (slideOffset <= 0.2f) {
                (0.2f - slideOffset) / 0.2f
            } else {
                0f
            }
        viewModel.bottomSheetAlpha.value = newAlpha

        // The scrim stays fully opaque up to 0.5 and then fades linearly, so 0.75 gives 0.5 and
        // 1.0 gives 0.
        viewModel.scrimAlpha.value =
            if (slideOffset <= 0.5f) {
                1f
            } else {
                1f - ((slideOffset - 0.5f) / 0.5f)
            }

        viewModel.sheetOffset.value = slideOffset
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        // Repeated reports of the same state are ignored, so a second hidden callback does not
        // clear the event again.
        if (viewModel.sheetState.value == null || viewModel.sheetState.value != newState) {
            viewModel.sheetState.value = newState
            
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                viewModel.clearEventState()
                viewModel.mapController?.closeDetail()
            }
        }
    }
}
