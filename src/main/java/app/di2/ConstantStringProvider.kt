/*
 * Zero-argument function object that returns the string given at construction on every call.
 */
package app.di2

class ConstantStringProvider(
    private val value: String
) : () -> String {
    override fun invoke(): String {
        return value
    }
}
