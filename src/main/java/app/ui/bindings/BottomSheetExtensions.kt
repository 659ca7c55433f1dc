/*
 * Binding helpers that reach a view's BottomSheetBehavior, either to register a state callback or
 * to push a requested state. BottomSheetBehavior.from throws unless the view's layout params carry
 * that behavior.
 */
@file:JvmName("BottomSheetExtensions")

package app.ui.bindings

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun ViewGroup.addBottomSheetCallback2(callBack: BottomSheetBehavior.BottomSheetCallback) {
    BottomSheetBehavior.from(this).addBottomSheetCallback(callBack)
}

fun ViewGroup.setBottomSheetState(@BottomSheetBehavior.State state: Int) {
    when (state) {
        // Dragging and settling are transient states that BottomSheetBehavior refuses to set, so
        // requests for them are dropped.
        BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
            Unit
        }
        else -> {
            with(BottomSheetBehavior.from(this)) {
                // Assigns only when the value differs, so a repeated binding with the current
                // state makes no call.
                if (this.state != state) this.state = state
            }
        }
    }
}
