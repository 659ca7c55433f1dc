/*
 * Singleton zero-argument function that does nothing when invoked.
 */
package app.rainfall2

object EmptyAction : Function0<Unit> {
    override fun invoke() {
        return Unit
    }
}
