package app.ripple

import p2.c0_2

/**
 * Callback that does nothing.
 */
object NoOpCallback : (c0_2) -> Unit {
    /**
     * Ignores every event, so it fits wherever a (c0_2) -> Unit handler is required.
     */
    override fun invoke(event: c0_2) {
        // No operation
    }
}
