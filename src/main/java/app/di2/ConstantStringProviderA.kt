/*
 * Function that returns the string given at construction on every call.
 */
package app.di2

class ConstantStringProviderA(private val string: String) : () -> String {
    override fun invoke(): String = string
}
