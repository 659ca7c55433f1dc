/*
 * Adapts a Boolean callback into a Function1 that forwards every value unchanged.
 */
package app.rainfall2

class BooleanForwarder(val onCheckedChange: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p: Boolean) {
        return onCheckedChange(p)
    }
}
