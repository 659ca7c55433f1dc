/*
 * Singleton Boolean consumer that ignores every value it receives.
 */
package app.rainfall2

object NoOpBooleanConsumer : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        return Unit
    }
}
