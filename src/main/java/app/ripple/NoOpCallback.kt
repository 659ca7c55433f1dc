package app.ripple

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Callback that does nothing.
 */
object NoOpCallback : (PointerInputChange) -> Unit {
    /**
     * Ignores every event, so it fits wherever a (PointerInputChange) -> Unit handler is required.
     */
    override fun invoke(event: PointerInputChange) {
        // No operation
    }
}
