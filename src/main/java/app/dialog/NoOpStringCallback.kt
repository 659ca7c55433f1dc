/*
 * Holds one shared lambda that accepts a String and ignores it.
 */
package app.dialog

object NoOpStringCallback {
    val instance: (String) -> Unit = {}
}
