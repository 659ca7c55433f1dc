/*
 * Zero-argument function that returns the string it was constructed with.
 */
package app.di2


class ConstantStringProvider2(private val str: String) : Function0<String> {
    override fun invoke(): String {
        return str
    }
}
