/*
 * Holds one shared lambda that takes no arguments and does nothing.
 */
package app.dialog

object NoOpAction {
    val instance: () -> Unit = {}
}
