/*
 * Acts as a click callback that runs the wrapped lambda if present, else nothing.
 */
package app.dialog

internal class NullableUnitAction(private val onClick: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        onClick?.invoke()
    }

}
