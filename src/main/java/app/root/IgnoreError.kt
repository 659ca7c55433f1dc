/*
 * A function object that accepts any value, null included, and does nothing.
 */
package app.root

object IgnoreError : (Any?) -> Unit {

    override fun invoke(error: Any?) {}
}
