/*
 * Maps bottom sheet movement into view model fade values and mirrors state changes into
 * sheetState.
 */
package app.map2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetSlideCallback(
    private val viewModel: TyphoonEventViewModel
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Scrim alpha fades from 1 at offset 0 to 0 at offset 0.2, so 0.1 gives 0.5.
        viewModel.scrimAlpha.value =
            if (slideOffset <= 0.2f) (0.2f - slideOffset) / 0.2f else 0.0f
        // Content alpha stays 1 up to offset 0.5, then reaches 0 at 1.0, so 0.75 gives 0.5.
        viewModel.contentAlpha.value =
            if (slideOffset <= 0.5f) 1.0f else 1.0f - (slideOffset - 0.5f) / 0.5f
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Writes only when the state differs, so observers see no repeated value.
        when (viewModel.sheetState.value) {
            newState -> {}
            else -> {
                viewModel.sheetState.value = newState
            }
        }
    }
}
