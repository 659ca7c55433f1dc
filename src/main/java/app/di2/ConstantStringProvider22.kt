/*
 * Zero-argument function that returns the string fixed at construction, every call.
 */
package app.di2

internal class ConstantStringProvider22(private val value: String) : Function0<String> {
    override fun invoke(): String {
        return value
    }
}
