/*
 * Forwards a Float as an Int truncated toward zero, so 2.9f gives 2.
 */
package app.rainfall2

class IntValueForwarder(val onValueChange: (Int) -> Unit) : Function1<Float, Unit> {
    override fun invoke(p: Float) {
        val integer = p.toInt()
        return onValueChange(integer)
    }
}
