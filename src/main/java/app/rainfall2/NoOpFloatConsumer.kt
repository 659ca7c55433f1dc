/*
 * Singleton Float consumer that ignores every value it receives.
 */
package app.rainfall2

object NoOpFloatConsumer : Function1<Float, Unit> {
    override fun invoke(it: Float) {
        return Unit
    }
}
