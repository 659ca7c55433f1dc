/*
 * Returns the string given at construction on every call, as ConstantStringProviderA does.
 */
package app.di2

class ConstantStringProviderB(private val string: String) : () -> String {
    override fun invoke(): String = string
}
