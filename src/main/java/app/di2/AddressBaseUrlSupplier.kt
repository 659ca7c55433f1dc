/*
 * Returns the string it was built with, unchanged, on every call.
 */
package app.di2

class AddressBaseUrlSupplier(private val value: String) : () -> String {
    override fun invoke(): String {
        return value
    }
}
