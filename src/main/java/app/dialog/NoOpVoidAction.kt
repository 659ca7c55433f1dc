/*
 * Holds one shared lambda that takes no arguments and does nothing.
 */
package app.dialog

object NoOpVoidAction {
    val instance: () -> Unit = {}
}
