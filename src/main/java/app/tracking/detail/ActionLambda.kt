/*
 * Adapts an event image handler into a no-argument function that reports a traffic regulation tap.
 */
package app.tracking.detail

import app.map2.EventImageHandler

class ActionLambda(
    action: EventImageHandler
) : () -> Unit {
    private val action: EventDetailActionListener = action

    override fun invoke() = action.onTrafficRegulationTapped()
}
