/*
 * Wraps a click callback as a Function0, so each invoke runs onClick once.
 */
package app.rainfall2

class ForwardClick(val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        return onClick()
    }
}
