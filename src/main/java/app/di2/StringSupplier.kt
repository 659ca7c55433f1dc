/*
 * Wraps a fixed String as a zero-argument function that returns it on every call.
 */
package app.di2

class StringSupplier(
    private val value: String
) : () -> String {
    override fun invoke(): String = value
}
